package app.theme

/** The theme's background colour role. */
data object BackgroundColor : ColorToken
