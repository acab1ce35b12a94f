/*
 * Holds the app's top-level screen state: a state flow built from navigator states and tracker
 * events, a loader action that sets ready, and a collector started at construction that reacts to
 * navigator states combined with settings changes.
 */
package app.startup

import app.action.Function0Holder
import app.bucket.flow.DefaultSettingsViewModel
import app.bucket.flow.SettingsViewModel
import app.feature.CombinedFlow
import app.feed.render.ClickAction
import app.flow.launch.FlowLaunch
import app.flow8.OperatorFlow
import app.artist.AnalyticsTracker
import app.artist.ScreenRegistry
import app.reward.error.BaseStateController
import app.reward.error.ErrorViewFactory
import app.reward.error.RemoteDataFetch
import app.reward.error.StateDefaults
import app.screen.AppNavigator
import app.flow12.G_2
import app.flow12.i_2

class AppStateController(
        appStateManager: AppNavigator,
        settings: SettingsViewModel,
        errorViewFactory: ErrorViewFactory,
        tracker: AnalyticsTracker,
        screenRegistry: ScreenRegistry
) : BaseStateController(appStateManager, RemoteDataFetch, errorViewFactory, tracker) {

    var ready = false

    /**
     * Invoking the loader runs DeferredTask kind 0 with this controller as payload, which sets
     * ready to true.
     */
    val loader = ClickAction(Function0Holder(15, DeferredTask(this, 0), screenRegistry))

    /**
     * StateDefaults.initial is passed as the starting value, used before either the navigator or
     * the tracker has emitted.
     */
    override val state = asState(OperatorFlow(20, arrayOf<i_2>(appStateManager.states(), tracker.events()), this), StateDefaults.initial, false)

    init {
        // settings must be a DefaultSettingsViewModel, or this cast throws ClassCastException
        // during construction; collection runs in scope().
        FlowLaunch.collectIn(CombinedFlow(arrayOf<i_2>(navigator.states(), (settings as DefaultSettingsViewModel).changes), 8), scope(), G_2(2, this, appStateManager))
    }

}
