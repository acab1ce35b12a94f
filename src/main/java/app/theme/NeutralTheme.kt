package app.theme

/** The theme's neutral colour role icons are tinted with on a coloured container (drawn as the colour scheme's outline). */
data object NeutralTheme : ColorToken
