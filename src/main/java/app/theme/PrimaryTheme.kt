package app.theme

/** The theme's primary colour role (drawn as the colour scheme's primary colour). */
data object PrimaryTheme : ColorToken
