package app.theme

/** The theme's colour role of content on the surface (drawn as the colour scheme's onSurface). */
data object OnSurfaceTheme : ColorToken
