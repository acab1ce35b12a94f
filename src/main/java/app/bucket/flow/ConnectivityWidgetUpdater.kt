package app.bucket.flow

import app.flow.session.ConnectivityMonitor
import app.screen.ScreenPresenter
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The DI's widget updater (SingleDefinitionFactory 22) over the connectivity monitor and the root
 * presenter. The tree's [WidgetUpdater] is the players' callbacks class of that name; this one's
 * connectivity collection is `app.flow3.SwitchCollector` kind 21 (out, R8-merged).
 */
class ConnectivityWidgetUpdater(
    val connectivityMonitor: ConnectivityMonitor,
    val presenter: ScreenPresenter,
    val dispatcher: CoroutineDispatcher,
)
