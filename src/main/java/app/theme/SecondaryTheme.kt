package app.theme

/** The theme's secondary colour role (drawn as the colour scheme's secondary colour). */
data object SecondaryTheme : ColorToken
