package app.debug

import kotlinx.coroutines.flow.StateFlow

/**
 * A choice row of the debug menu (kind 0 the theme, kind 1 the launcher icon): [selectedIndex] is the
 * chosen option's index, which [state] holds; [onSelect] hands a picked index to
 * [DebugMenuIntAction] (its kind 0 is the icon list, any other kind the theme list).
 */
class ChoiceItemProvider(val state: StateFlow<Int>, val viewModel: SettingsItemFactory, val kind: Int) : SettingItemSpec() {
    val selectedIndex: Int get() = state.value

    fun onSelect(index: Int) {
        DebugMenuIntAction(viewModel, if (kind == 0) 1 else 0).invoke(index)
    }
}
