package app.reward.error

import app.artist.ActionDispatcher
import app.artist.AnalyticsTracker
import app.bucket.viewmodel.ScopedViewModel
import app.feed.render.ClickAction
import app.feed.render.ViewId
import app.feed.render.ViewState
import app.paywall.ui.PaywallButtons
import app.screen.ScreenPresenter
import app.ui.compose.ButtonRow
import app.ui.compose.TextItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import typography.createActionText
import units.DpOptional

/**
 * The view model of an error screen the view-model factory opens with a fixed template
 * ([errorScreen]: `SubscriptionExpired`, `AppUpdateRequired`, ...); its subclasses add nothing.
 * [navigator] is the root presenter the screen acts on, [viewFactory] builds the screen's elements
 * and [state] is what it shows: the template's view and the id the app's analytics know the user by.
 */
open class ErrorScreenBase(
    val navigator: ScreenPresenter,
    val errorScreen: AppState,
    val viewFactory: ErrorViewFactory,
    val analytics: AnalyticsTracker,
) : ScopedViewModel() {

    /** The scope the screen's collections run in (the first commit's factory starts its auth-state collector, out, in it). */
    val scope: CoroutineScope
        get() = viewModelScope

    val state: StateFlow<ErrorScreenState> =
        analytics.userIdFlow()
            .map { analyticsId -> viewFactory.buildScreen(errorScreen, analyticsId, navigator) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), viewFactory.buildScreen(errorScreen, analytics.userIdFlow().value, navigator))
}

/**
 * What an error screen shows, built through [ErrorViewFactory] ([buildScreen]): the template it was
 * opened with, the user's analytics id (null while none is known), its [title], [messages] and [buttons].
 */
data class ErrorScreenState(
    val screen: AppState,
    val analyticsId: String?,
    val title: TextItem?,
    val messages: List<TextItem>,
    val buttons: List<ButtonRow>,
) : ScreenState(), ViewState {
    override fun viewId(): ViewId? = null
}

/**
 * The view of [screen]: its title and messages from the translations named after the template (none
 * for a template without them: app shutdown, template, the media permissions), its error message,
 * and its buttons: update (the app's store page) for a required update, retry (closes the screen and
 * reloads) and the settings button for a network or data-fetch error, and close for all but a
 * required update (a network error only while it shows its close button).
 */
fun ErrorViewFactory.buildScreen(screen: AppState, analyticsId: String?, navigator: ScreenPresenter): ErrorScreenState {
    val keys = when (screen) {
        is AppUpdateRequired -> listOf("appUpdateRequired", "appUpdateRequiredMessage1", "appUpdateRequiredMessage2")
        is Network -> listOf("networkError", "networkErrorMessage1", "networkErrorMessage2")
        is RemoteDataFetch -> listOf("networkError", "remoteDataFetchErrorMessage1")
        is SubscriptionExpired -> listOf("subscriptionExpiredErrorTitle", "subscriptionExpiredErrorMessage1", "subscriptionExpiredErrorMessage2")
        is SignIn -> listOf("signInError", "signInErrorMessage1")
        is UserProfile -> listOf("accountError", "userProfileErrorMessage1", "userProfileErrorMessage2")
        is DownloadFailed -> listOf("errorDownloadingWallpaper", "downloadFailedMessage1")
        is PurchaseFailed -> listOf("purchaseError", "purchaseErrorMessage1", "purchaseErrorMessage2")
        else -> emptyList()
    }
    val errorMessage = when (screen) {
        is SignIn -> screen.errorMessage
        is UserProfile -> screen.errorMessage
        is DownloadFailed -> screen.errorMessage
        is PurchaseFailed -> screen.errorMessage
        else -> null
    }
    val texts = keys.drop(1).map { settings.getString(it) } + listOfNotNull(errorMessage)
    val buttons = when (screen) {
        is AppUpdateRequired -> listOf(button("update", ActionDispatcher(actions, 15)))
        is Network, is RemoteDataFetch -> listOfNotNull(button("retry") { navigator.dismiss(); navigator.refresh() }, buildSettingsDialog(),
            if (screen !is Network || screen.showCloseButton) button("close") { navigator.dismiss() } else null)
        else -> listOf(button("close") { navigator.dismiss() })
    }
    return ErrorScreenState(screen, analyticsId, keys.firstOrNull()?.let { buildTextDialog(settings.getString(it)) }, texts.map { buildDialog(it, false) }, buttons)
}

/** A button labelled with the translation of [key], as wide as the dialog, running [action]. */
private fun ErrorViewFactory.button(key: String, action: () -> Unit): ButtonRow =
    PaywallButtons.buildButton(renderer, null, createActionText(settings.getString(key), null, null, false), null, DpOptional(dialogWidth()), dialogHeight(), null, null, ClickAction(action), 724)
