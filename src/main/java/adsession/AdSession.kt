package adsession

import analytics.events.EventLogger
import app.provider.LazyProvider
import app.ui3.ConfigValueSource
import condition.Condition
import settings.Settings

/** The ad session the DI builds for the dashboard (SingleDefinitionFactory2 kind 10) from what it is handed. */
class AdSession(
    val battery: ConfigValueSource,
    val lifecycleRegistry: LifecycleRegistry,
    val settings: Settings,
    val callbacks: LazyProvider,
    val launcher: EventLogger,
    val condition: Condition,
)
