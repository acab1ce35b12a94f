/*
 * Drives the screen shown when a rewarded ad fails: it picks one of three error modes from
 * connectivity and ad consent and builds the whole view state for that mode. The init block wires
 * flows in order, from the remix lookup to network readiness, the error mode, and a view state
 * rebuilt whenever mode, wallpaper, collection label or user id changes. Views read that state
 * through flow(). A separate collector closes the screen once a network error meets a connected
 * state.
 */
package app.reward

import app.feed.render.ViewEvent
import app.reward.error.RewardAd
import typography.createActionText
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
import app.text.layout.FixedWidth
import app.text.align.TextAlignment
import app.navigation.TranslucentStatusBar as BooleanState
import app.navigation.ColorSchemeProvider
import app.navigation.ErrorScreenArgument as ErrorArgument
import app.theme.PrimaryTheme
import app.flow8.ArtistRepository
import app.resolution.Network2 as StringResources
import app.screen.AppNavigator
import app.store.StoreLauncher
import app.theme.DefaultColorToken as ThemeTokens
import ui.UiText as ComposeText
import promo.UpgradePromoViewState
import app.units.sizeOf
import app.flow.session.ConnectivityMonitor
import widget.state.StateSource
import app.flow8.ReadinessSource
import app.image.IconRes
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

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

    /**
     * Run once the network is back after a network error ([app.artwork.StateCollector] kind 1): the
     * screen closes, as it does below, so the ad can be tried again.
     */
    val retryHandler = RetryHandler { appStateManager.onBack() }

    /**
     * Re-derived on every readiness emission by calling currentErrorMode(), which reads live
     * connectivity and consent rather than the emitted value.
     */
    private val errorModeFlow: StateFlow<ErrorMode>

    /**
     * Rebuilt from scratch on each upstream change: the combined values are ignored, and
     * buildErrorViewState reads current state itself.
     */
    val viewStateCache: StateFlow<Success>

    init {
        // The cast throws if the error screen is any other kind, so this view model needs a
        // RewardAd argument.
        val remixId = (argument.errorScreen as RewardAd).wallpaperId
        // Emissions for a different remix id become null, so the wallpaper is either the requested
        // remix or null, starting at null.
        val wallpaper = asState(
            artistRepository.observeRemix(remixId).map { remix -> remix?.takeIf { it.id == remixId } },
            null,
            false
        )
        val collection = wallpaper.map { it?.collectionLabel }
        // This cast throws unless the connectivity monitor is also a ReadinessSource.
        val networkStatus = (userSettings as ReadinessSource).readyState()
        // Seeded with the mode computed now, so the first view state below already has a real
        // mode.
        errorModeFlow = asState(networkStatus.map { currentErrorMode() }, currentErrorMode(), false)
        // The initial value calls buildErrorViewState(), which reads errorModeFlow.value, so
        // errorModeFlow must already be assigned above.
        viewStateCache = asState(
            combine(errorModeFlow, wallpaper, collection, analyticsTracker.userIdFlow()) { _, _, _, _ ->
                buildErrorViewState()
            },
            buildErrorViewState(),
            false
        )
        // Only the pair NetworkError and connected emits true and calls onBack; for example
        // AdConsentDenied while connected leaves the screen open.
        combine(errorModeFlow, networkStatus) { errorMode, isConnected ->
            errorMode == ErrorMode.NetworkError && isConnected
        }.collectIn(viewModelScope) { reconnected ->
            if (reconnected) appStateManager.onBack()
        }
    }

    /**
     * Created with true; this class never writes it again.
     */
    val colorSchemeCache = MutableStateFlow(BooleanState(true))

    override fun flow(): StateFlow<Success> = viewStateCache

    override fun getColorScheme(): StateFlow<BooleanState> = colorSchemeCache

    /**
     * Connectivity is checked first, so being offline gives NetworkError even when consent also
     * forbids ads. Consent only decides between AdConsentDenied and Other once connected.
     */
    private fun currentErrorMode(): ErrorMode {
        val isConnected = userSettings.isConnected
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
        // Null when the argument carries no error message; no caption is then built below.
        val message = (argument.errorScreen as RewardAd).errorMessage
            ?.let { stringResources.lookup(it) }

        val metrics = repository.dimens
        // The first size's height is the window height less the top inset and the window size's
        // height. With a bottom bar of 56, the fourth value is 200 − 56 − 70 = 74.
        val spec = RewardAdViewSpec(
            sizeOf(
                metrics.windowSize.width,
                metrics.windowHeight - metrics.topInset().dp - metrics.windowSize.height
            ),
            sizeOf(metrics.windowSize.width, metrics.windowSize.height),
            metrics.gutter,
            200 - metrics.bottomBarHeight.value - 70,
            8f,
            16f
        )

        val strings = repository.strings
        // Each mode gets a title and body lines. For Other, the first line joins the summary and
        // "possibleReasons:" with a space, and three dot-prefixed reasons follow it.
        val (title, contents) = when (errorMode) {
            ErrorMode.NetworkError -> strings.getString("noNetworkConnection") to listOf(
                strings.getString("adPlaybackNetworkErrorMessage1"),
                strings.getString("adPlaybackNetworkErrorMessage2")
            )
            ErrorMode.AdConsentDenied -> strings.getString("adConsentRequired") to listOf(
                strings.getString("adConsentRequiredMessage1"),
                strings.getString("adConsentRequiredMessage2")
            )
            ErrorMode.Other -> strings.getString("adPlaybackError") to listOf(
                strings.getString("adPlaybackErrorSummary") + " " +
                    strings.getString("possibleReasons").plus(":"),
                strings.dotPrefixed(strings.getString("rewardAdErrorTroubleshootingReason1")),
                strings.dotPrefixed(strings.getString("rewardAdErrorTroubleshootingReason2")),
                strings.dotPrefixed(strings.getString("rewardAdErrorTroubleshootingReason3"))
            )
        }

        // Only a consent denial leads to privacy settings; network and other errors both lead to
        // network settings.
        val (action, actionLabel) = when (errorMode) {
            ErrorMode.AdConsentDenied -> OpenPrivacySettings to strings.getString("openPrivacySettings")
            ErrorMode.NetworkError, ErrorMode.Other -> OpenNetworkSettings to strings.getString("openNetworkSettings")
        }

        val onClick = EventDispatch(event, action)
        val actionText = createActionText(actionLabel)
        val componentFactory = repository.componentFactory
        val actionButton = componentFactory.buildButton(null, actionText, eventHandler = onClick)
        val plusIcon = componentFactory.buildPlusIcon()
        val titleText = createCenteredText(title, 22, 1)
        val layoutMetrics = repository.dimens
        // Leaves a gutter on both sides plus 24 more; a width of 360 with gutter 16 gives 360 − 32
        // − 24 = 304.
        val titleWidth = layoutMetrics.windowWidth - layoutMetrics.gutter * 2 - 24
        val titleRow = componentFactory.buildLabelRow(titleText, FixedWidth(titleWidth))
        val toolbar = ToolbarViewState(plusIcon, titleRow, containerColorOverride = ThemeTokens)

        // One start-aligned body text per content line, in the same order, in a list sized up
        // front.
        val messages = contents.mapTo(ArrayList<ComposeText>(contents.size)) { content ->
            componentFactory.buildText(
                createBody(content),
                TextAlignment.Start,
                heightSpec = null
            )
        }

        val center = TextAlignment.Center
        val errorText = if (message != null) {
            componentFactory.buildText(createCaption(message), center, heightSpec = null)
        } else {
            null
        }

        // The theme is a one-time snapshot that is not among the combined flows, so a theme change
        // only shows after some other upstream change triggers a rebuild.
        val themes = repository.userState
        val theme = themes.settings.value
        val unlockText = componentFactory.buildText(
            createHighlight(strings.getString("unlockAllContentInHd"), PrimaryTheme, maxLines = 2),
            center,
            null,
            null
        )
        val promoTheme = themes.settings.value
        // The cast throws if the offline item holds anything other than an IconRes.
        val purchaseState = repository.icons.offlineItem.value as IconRes
        val promoButton = componentFactory.buildTextButton()
        val upgradePromo = UpgradePromoViewState(promoTheme, purchaseState, unlockText, promoButton)

        return Success(spec, theme, toolbar, messages, actionButton, errorText, upgradePromo)
    }
}
