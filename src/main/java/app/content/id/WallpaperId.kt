package app.content.id

/** Id of one wallpaper, as the content and the screens' arguments name it. */
data class WallpaperId(val name: String)
