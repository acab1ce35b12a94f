package app.license

import ads.inline.createCenteredText
import app.artist.AnalyticsTracker
import app.bucket.viewmodel.ScopedViewModel
import app.compose.ToolbarViewState as ToolbarState
import app.debug.SettingsItemFactory
import app.debug.SettingsViewState
import app.feed.preview.ItemStateHolder
import app.licenses.LicenseSource
import app.paywall.ui.PaywallButtons
import app.resolution.Network2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * The open-source licences screen: one row per licence of [licenseSource] (its name, its licence
 * type, a click opening its text), under a toolbar titled with the "licenses" string.
 */
class LicenseViewModel(
    private val licenseSource: LicenseSource,
    private val itemFactory: SettingsItemFactory,
    paywallButtons: PaywallButtons,
    strings: Network2,
    analyticsTracker: AnalyticsTracker,
) : ScopedViewModel() {

    private val toolbarViewState = ToolbarState(
        navigationIcon = paywallButtons.buildPlusIcon(),
        title = paywallButtons.buildLabelRow(
            text = createCenteredText(strings.getString("licenses"), horizontalPadding = 30, null),
        ),
    )

    private val scrollStateWrapper = ItemStateHolder(viewModelScope)

    /** Rebuilt as the list scrolls, like the other settings-style screens. */
    val state: StateFlow<*> = scrollStateWrapper.stateFlow.map { buildViewState() }.stateIn(buildViewState(), false)

    private fun buildViewState(): SettingsViewState = SettingsViewState(
        toolbarViewState = toolbarViewState,
        settingViewStates = licenseSource.licenses().mapTo(ArrayList<Any>()) {
            SettingsItemFactory.createPermissionItem(it.name, it.licenseType, itemFactory.screens.openUrl(it.licenseUrl))
        },
        fullScreenToolbarOffset = false,
        feedScrollStateWrapper = scrollStateWrapper.snapshot(),
    )
}
