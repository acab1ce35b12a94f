package app.debug

import app.fontsize.TextDescriber

/**
 * Checked state is held by the caller, so toggling needs onCheckedChange to feed a new state back.
 */
public data class SwitchViewState(
    public val title: TextDescriber,
    public val icon: Any? = null,
    public val summary: TextDescriber?,
    public val checked: Boolean,
    public val onCheckedChange: (Boolean) -> Unit,
    public val onClicked: () -> Unit,
    public val showShimmer: Boolean,
    public val switchContentDescription: String,
) : SettingItemSpec() {
    /** A switch row without an icon, as the settings factory builds it. */
    constructor(
        title: TextDescriber,
        summary: TextDescriber?,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        onClicked: () -> Unit,
        showShimmer: Boolean,
        switchContentDescription: String,
    ) : this(title, null, summary, checked, onCheckedChange, onClicked, showShimmer, switchContentDescription)

    // The row as the settings renderer reads it.
    val subtitle: TextDescriber? get() = summary
    val onClick: () -> Unit get() = onClicked
    val contentDescription: String get() = switchContentDescription

    /** Whether the row is drawn faded: this version's switch rows are always enabled. */
    val disabled: Boolean get() = false
}
