/*
 * A highlight entry that shows a wallpaper under a label; callers must choose the status-bar icon
 * style.
 */
package app.highlights

import app.content.id.WallpaperRemixParallax

data class WallpaperHighlight(
    val wallpaper: WallpaperRemixParallax,
    val label: String,
    override val useDarkStatusBarIcons: Boolean,
) : HighlightItem
