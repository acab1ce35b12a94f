package appearance

import app.theme.ColorToken

/**
 * A toolbar's look: its container [color] (ARGB), as the account screen takes it from the theme's
 * fade colour (`FadeColors.theme()`); the toolbar carries it as its colour override.
 */
data class ToolbarStyle(val color: Long) : ColorToken
