/*
 * Pairs a wallpaper category with a mutable list of parallax remixes.
 */
package app.content.id

import app.content.id.WallpaperRemixParallax as WallpaperRemix

data class WallpaperCategoryWithRemixes(
    val category: WallpaperCategory,
    val remixes: ArrayList<WallpaperRemix>,
)
