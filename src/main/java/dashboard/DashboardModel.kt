package dashboard

import adsession.AdSession
import adsession.ProgressSource
import app.rewardad.AbstractAdComponent
import app.timing.EventBus

/** The dashboard's model the DI builds (SingleDefinitionFactory2 kind 10) from its progress, ad session, ad component and both event buses. */
internal class DashboardModel(
    val viewModel: ProgressSource,
    val adSession: AdSession,
    val adComponent: AbstractAdComponent,
    val eventBus: EventBus,
    val eventBusV2: app.flow3.EventBus,
)
