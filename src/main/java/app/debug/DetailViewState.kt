package app.debug

import app.feed.render.ClickAction
import app.fontsize.TextDescriber
import app.theme.ColorToken

/**
 * Summary and click action are optional; a null onClick leaves the row non-interactive.
 */
public data class DetailViewState(
    public val title: TextDescriber,
    public val summary: TextDescriber?,
    public val onClick: ClickAction?,
) : SettingItemSpec() {
    /** The second line, as the settings renderer reads it. */
    val subtitle: TextDescriber? get() = summary

    /** The row's own background: these rows have none, they take the list's. */
    val background: ColorToken? get() = null
}
