package app.remix

import app.content.id.WallpaperRemixParallax

/** A feed of wallpaper remixes, in feed order. */
data class RemixFeed(val remixes: List<WallpaperRemixParallax>)
