package app.content.id

import kotlinx.serialization.Serializable

/** Id of one wallpaper, as the content and the screens' arguments name it. */
@Serializable(WallpaperIdSerializer::class)
data class WallpaperId(val name: String)
