package app.theme

/**
 * The tint of a wallpaper set as a favourite (the registry's filled heart), a theme role of its own.
 */
data object FavoriteTheme : ColorToken
