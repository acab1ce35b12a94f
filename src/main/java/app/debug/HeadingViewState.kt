package app.debug

import app.fontsize.TextDescriber

/**
 * View state for a section heading.
 */
public data class HeadingViewState(
    val title: TextDescriber,
) : SettingItemSpec()
