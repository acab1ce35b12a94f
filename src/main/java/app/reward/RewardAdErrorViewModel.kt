package app.reward

import action.pixel.view.ViewEvent
import telmeto.content.state.error.ErrorScreen
import ads.inline.createActionText
import ads.inline.createCenteredText
import app.artist.AnalyticsTracker
import app.artist.ScreenComposer
import app.bucket.viewmodel.ScopedViewModel
import app.compose.ToolbarViewState
import app.errors.Parser
import app.feed.render.EventDispatch
import app.flow.collectIn
import app.fontsize.createBody
import app.fontsize.createCaption
import app.fontsize.createHighlight
import app.layout.FixedWidth
import app.layout.TextAlignment
import app.navigation.BooleanState
import app.navigation.ColorSchemeProvider
import app.navigation.ErrorArgument
import app.palette.Colors
import app.flow8.ArtistRepository
import app.resolution.StringResources
import app.screen.AppNavigator
import app.store.StoreLauncher
import app.theme.ThemeTokens
import app.ui.compose.ComposeText
import promo.UpgradePromoViewState
import app.units.sizeOf
import app.flow.session.ConnectivityMonitor
import widget.state.StateSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * Error screen for a failed reward ad. It picks a network, consent or generic message and rebuilds
 * its view state whenever connectivity, the remix, its collection or tracker changes emit.
 */
class RewardAdErrorViewModel(
    private val argument: ErrorArgument,
    artistRepository: ArtistRepository,
    private val repository: ScreenComposer,
    private val appStateManager: AppNavigator,
    private val userSettings: ConnectivityMonitor,
    private val adStatus: Parser,
    private val billingCatalog: StoreLauncher,
    private val stringResources: StringResources,
    analyticsTracker: AnalyticsTracker
) : ScopedViewModel(), StateSource, ColorSchemeProvider {

    // Forwards view events, such as the settings actions, to the app state manager.
    private val eventHandler: (ViewEvent) -> Unit = { event -> appStateManager.onViewEvent(event) }

    private val errorModeFlow: StateFlow<ErrorMode>

    override val viewStateCache: StateFlow<Success>

    init {
        // The argument must carry an ErrorScreen.RewardAd; any other screen type throws
        // ClassCastException here.
        val remixId = (argument.errorScreen as ErrorScreen.RewardAd).remixId
        // A remix whose id differs from the requested one is mapped to null, so the screen only
        // reflects the requested remix.
        val wallpaper = stateIn(
            artistRepository.observeRemix(remixId).map { remix -> remix?.takeIf { it.id == remixId } },
            null,
            false
        )
        val collection = wallpaper.map { it?.collection }
        val networkStatus = userSettings.status
        // The mode is re-read from the monitor and consent state on each status emission instead
        // of taken from the emitted value. The initial value is computed now so the flow is never
        // empty.
        errorModeFlow = stateIn(networkStatus.map { currentErrorMode() }, currentErrorMode(), false)
        // The combined values are ignored; each emission only triggers a rebuild, which reads
        // errorModeFlow.value directly.
        viewStateCache = stateIn(
            combine(errorModeFlow, wallpaper, collection, analyticsTracker.changes()) { _, _, _, _ ->
                buildErrorViewState()
            },
            buildErrorViewState(),
            false
        )
        // Once the screen shows the network error and connectivity returns, it closes itself.
        // Other modes never navigate back on their own.
        combine(errorModeFlow, networkStatus) { errorMode, isConnected ->
            errorMode == ErrorMode.NetworkError && isConnected
        }.collectIn(viewModelScope) { reconnected ->
            if (reconnected) appStateManager.navigateBack()
        }
    }

    override val colorSchemeCache = MutableStateFlow(BooleanState(true))

    /**
     * Connectivity is checked before consent, so an offline user sees the network error even when
     * consent is also missing.
     */
    private fun currentErrorMode(): ErrorMode {
        val isConnected = userSettings.isConnected()
        val canRequestAds = adStatus.consentInformation.canRequestAds()
        return if (!isConnected) {
            ErrorMode.NetworkError
        } else if (!canRequestAds) {
            ErrorMode.AdConsentDenied
        } else {
            ErrorMode.Other
        }
    }

    private fun buildErrorViewState(): Success {
        val errorMode = errorModeFlow.value
        val event = eventHandler
        val message = (argument.errorScreen as ErrorScreen.RewardAd).errorMessage
            ?.let { stringResources.localize(it) }

        val metrics = repository.windowInfo.metrics
        val spec = RewardAdViewSpec(
            sizeOf(
                metrics.windowSize.width,
                metrics.windowHeight - metrics.topInset - metrics.windowSize.height
            ),
            metrics.windowSize,
            metrics.gutter,
            200 - metrics.bottomBarHeight.value - 70,
            8,
            16
        )

        val strings = repository.strings
        val (title, contents) = when (errorMode) {
            ErrorMode.NetworkError -> strings.getString("noNetworkConnection") to listOf(
                strings.getString("adPlaybackNetworkErrorMessage1"),
                strings.getString("adPlaybackNetworkErrorMessage2")
            )
            ErrorMode.AdConsentDenied -> strings.getString("adConsentRequired") to listOf(
                strings.getString("adConsentRequiredMessage1"),
                strings.getString("adConsentRequiredMessage2")
            )
            // The first line joins the summary and the "possible reasons" label with a colon. The
            // three reasons follow as bullets.
            ErrorMode.Other -> strings.getString("adPlaybackError") to listOf(
                strings.getString("adPlaybackErrorSummary") + " " +
                    strings.getString("possibleReasons").plus(":"),
                strings.formatBullet(strings.getString("rewardAdErrorTroubleshootingReason1")),
                strings.formatBullet(strings.getString("rewardAdErrorTroubleshootingReason2")),
                strings.formatBullet(strings.getString("rewardAdErrorTroubleshootingReason3"))
            )
        }

        val (action, actionLabel) = when (errorMode) {
            // Only the consent mode opens privacy settings. The network and generic modes both
            // open network settings.
            ErrorMode.AdConsentDenied -> OpenPrivacySettings to strings.getString("openPrivacySettings")
            ErrorMode.NetworkError, ErrorMode.Other -> OpenNetworkSettings to strings.getString("openNetworkSettings")
        }

        val onClick = EventDispatch(event, action)
        val actionText = createActionText(actionLabel, null, null, false, 126)
        val componentFactory = repository.componentFactory
        val actionButton = componentFactory.buildButton(null, actionText, null, null, 0f, null, null, onClick, 764)
        val plusIcon = componentFactory.buildPlusIcon()
        val titleText = createCenteredText(title, 22, 1)
        val layoutMetrics = repository.metrics
        // Two gutters and 24 more are subtracted from the window width. For example, 400 - 2 * 16
        // - 24 = 344.
        val titleWidth = layoutMetrics.windowWidth - layoutMetrics.gutter * 2 - 24
        val titleRow = componentFactory.buildLabelRow(titleText, FixedWidth(titleWidth), null, 4)
        val toolbar = ToolbarViewState(plusIcon, titleRow, false, 0f, ThemeTokens, 28)

        val messages = contents.mapTo(ArrayList<ComposeText>(contents.size)) { content ->
            componentFactory.buildText(
                createBody(content, null, null, null, 30),
                TextAlignment.Start,
                null,
                null,
                null,
                20
            )
        }

        val center = TextAlignment.Center
        // The caption is only built when the argument carries an error message; otherwise the
        // state has no error text.
        val errorText = if (message != null) {
            componentFactory.buildText(createCaption(message, null, null, false, 30), center, null, null, null, 20)
        } else {
            null
        }

        val themes = repository.themes
        val theme = themes.currentTheme.value
        val unlockText = componentFactory.buildText(
            createHighlight(strings.getString("unlockAllContentInHd"), Colors.accent, null, 2, false, 52),
            center,
            null,
            null,
            null,
            16
        )
        val promoTheme = themes.promoTheme.value
        val purchaseState = repository.billing.purchaseState.value
        val promoButton = componentFactory.buildPromoButton(null, 3)
        val upgradePromo = UpgradePromoViewState(promoTheme, purchaseState, unlockText, promoButton)

        return Success(spec, theme, toolbar, messages, actionButton, errorText, upgradePromo)
    }
}
