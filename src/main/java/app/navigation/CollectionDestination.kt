package app.navigation

import app.content.id.CollectionId
import app.content.id.RemixId

/**
 * Where a collection card leads: the collection, the wallpaper to open first (null for none, as the
 * collection cards pass) and the height, in dp, of the card the collection opens with; a screen
 * argument (the collection card's click navigates to it).
 */
data class CollectionDestination(
    val collectionId: CollectionId,
    val firstWallpaperId: RemixId?,
    val cardHeight: Float,
) : ConfigUpdate()
