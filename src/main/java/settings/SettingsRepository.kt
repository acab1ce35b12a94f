package settings

import app.settings5.SettingsSource
import kotlinx.coroutines.CoroutineScope

/** The settings repository over its source, as the DI builds it (ModuleDefinition kind 11). */
class SettingsRepository(
    val source: SettingsSource,
    val scope: CoroutineScope,
)
