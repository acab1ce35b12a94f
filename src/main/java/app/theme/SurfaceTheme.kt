package app.theme

/** The theme's surface colour role (drawn as the colour scheme's surface). */
data object SurfaceTheme : ColorToken
