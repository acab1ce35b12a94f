package app.debug

import app.flow12.SettingFlow
import app.flow12.SettingStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.fontsize.TextDescriber

/**
 * Holds its own flow, so toggles update state directly instead of waiting for a new view state.
 */
public data class SwitchMutableViewState(
    public val title: TextDescriber,
    public val icon: Any? = null,
    public val summary: TextDescriber?,
    public val mutableStateFlow: SettingStateFlow,
    public val onChanged: ((Boolean) -> Unit)?,
    public val switchContentDescription: String,
) : SettingItemSpec() {
    /** A row without an icon over a plain flow, as the settings factory builds it. */
    constructor(
        title: TextDescriber,
        summary: TextDescriber?,
        mutableStateFlow: MutableStateFlow<Boolean>,
        onChanged: ((Boolean) -> Unit)?,
        switchContentDescription: String,
    ) : this(title, null, summary, SettingFlow(mutableStateFlow), onChanged, switchContentDescription)


    /**
     * Tapping the title flips the current value without calling onChanged.
     */
    public val titleClickAction: () -> Unit = {
        mutableStateFlow.value = !(mutableStateFlow.value as Boolean)
    }
    /**
     * onChanged sees the new value before the flow is updated, so listeners run before observers.
     */
    public val changeAction: (Boolean) -> Unit = { isEnabled: Boolean ->
        onChanged?.invoke(isEnabled)
        mutableStateFlow.value = isEnabled
    }

    // The row as the settings renderer reads it: the switch follows the flow, a toggle goes through
    // changeAction and a tap on the row through titleClickAction.
    val checked: SettingStateFlow get() = mutableStateFlow
    val onCheckedChange: (Boolean) -> Unit get() = changeAction
    val onClick: () -> Unit get() = titleClickAction
    val subtitle: TextDescriber? get() = summary
    val contentDescription: String get() = switchContentDescription
}
