/*
 * A plain collection value: its id, label and wallpaper list.
 */
package app.collection

import app.content.id.CollectionId
import app.content.id.WallpaperRemixParallax as Wallpaper

data class Collection(
    val id: CollectionId,
    val wallpapers: List<Wallpaper>,
    val label: String,
)
