package app.collection

import app.content.id.CollectionId

/**
 * The label is taken from the category sharing this collection's id.
 */
data class Collection(
    val id: CollectionId,
    val wallpapers: List<Wallpaper>,
    val label: String,
)
