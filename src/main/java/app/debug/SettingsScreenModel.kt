/*
 * Builds the settings screen's state as a flow. Each emission from up to three setting flows, the
 * user id flow or the list's scroll state rebuilds a SettingsViewState. The toolbar is built once
 * and shared by every rebuild, while the scroll state is snapshotted on each one. The argument
 * must hold one to three setting keys.
 */
package app.debug

import ads.inline.createCenteredText
import app.artist.AnalyticsTracker
import app.bucket.viewmodel.ScopedViewModel
import app.compose.ToolbarViewState as ToolbarState
import app.feed.preview.ItemStateHolder
import kotlinx.coroutines.flow.StateFlow
import app.navigation.SettingsArgument
import app.paywall.ui.PaywallButtons
import app.settings6.FlowSettingsListener
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.SharedFlow
import widget.state.StateSource

/**
 * Settings view model.
 */
internal class SettingsScreenModel(
    private val argument: SettingsArgument,
    private val keyProvider: SettingsItemFactory,
    settingsRepository: FlowSettingsListener,
    paywallButtons: PaywallButtons,
    analyticsTracker: AnalyticsTracker,
) : ScopedViewModel(), StateSource {

    private val toolbarViewState = ToolbarState(
        navigationIcon = paywallButtons.buildPlusIcon(),
        title = paywallButtons.buildLabelRow(
            text = createCenteredText(argument.title, horizontalPadding = 30, null),
        ),
    )

    private val scrollStateWrapper = ItemStateHolder(viewModelScope)

    /**
     * A missing second or third key becomes flowOf(Unit), so combine always has five sources. For
     * example, with two keys the third source emits Unit once and never changes. combine emits
     * only after every source has emitted at least once.
     */
    val stateFlow: StateFlow<*> = combine(
        settingsRepository.getFlow(argument.settingKeys[0]),
        argument.settingKeys.getOrNull(index = 1)?.let { settingsRepository.getFlow(it) } ?: flowOf(value = Unit),
        argument.settingKeys.getOrNull(index = 2)?.let { settingsRepository.getFlow(it) } ?: flowOf(value = Unit),
        analyticsTracker.userIdFlow(),
        scrollStateWrapper.stateFlow,
    ) { _, _, _, _, _ -> buildViewState() }.stateIn(buildViewState(), false)

    override fun flow(): SharedFlow<*> = stateFlow

    init {
        // This runs after stateFlow's initializer, because Kotlin runs initializers and init
        // blocks in declaration order. A fourth key is ignored by the combine above.
        require(argument.settingKeys.size <= 3) {
            "TODO: Implement support for more than 3 settings (currently ${argument.settingKeys.size})"
        }
    }

    fun refresh() {}

    private fun buildViewState(): SettingsViewState = SettingsViewState(
        toolbarViewState = toolbarViewState,
        // No setting key is supported yet, so every key is rejected.
        settingViewStates = argument.settingKeys.mapTo(ArrayList<Any>(argument.settingKeys.size)) { key ->
            throw IllegalArgumentException("Unknown setting key: $key")
        },
        fullScreenToolbarOffset = false,
        feedScrollStateWrapper = scrollStateWrapper.snapshot(),
    )
}
