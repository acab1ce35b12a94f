package app.flow8

import app.content.id.WallpaperItem

/**
 * Encapsulates the loaded content for the sign-up screen.
 *
 * - [showcaseWallpapers]: Wallpaper items to showcase
 */
data class SignUpContentResult(
    val showcaseWallpapers: List<WallpaperItem>?
)
