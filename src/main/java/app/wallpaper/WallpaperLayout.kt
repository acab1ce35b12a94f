package app.wallpaper

import app.content.id.WallpaperRemixParallax

/** How a remix is laid out: a single wallpaper, or a set of them. */
class WallpaperLayout(val isSingle: Boolean) {
    fun isNotSingle(): Boolean = !isSingle
}

/** The layout of [remix]. */
fun layoutOf(remix: WallpaperRemixParallax): WallpaperLayout = WallpaperLayout(remix.isSingle)
