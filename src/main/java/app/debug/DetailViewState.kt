package app.debug

import app.feed.render.ClickAction
import app.fontsize.TextDescriber

/**
 * Summary and click action are optional; a null onClick leaves the row non-interactive.
 */
public data class DetailViewState(
    public val title: TextDescriber,
    public val summary: TextDescriber?,
    public val onClick: ClickAction?,
) : SettingItemSpec()
