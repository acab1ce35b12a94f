package app.theme

/** The theme's muted content colour role, for what is shown but not available (drawn as the colour scheme's onSurfaceVariant). */
data object MutedTheme : ColorToken
