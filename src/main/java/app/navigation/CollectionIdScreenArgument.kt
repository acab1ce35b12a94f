/*
 * Carries a required collection id and an optional first wallpaper id, encoded by
 * CollectionIdScreenArgumentSerializer.
 */
package app.navigation

import app.content.id.CollectionId
import app.content.id.RemixId
import kotlinx.serialization.Serializable

@Serializable(with = CollectionIdScreenArgumentSerializer::class)
data class CollectionIdScreenArgument(
    val collectionId: CollectionId,
    val firstWallpaperId: RemixId?,
) : ConfigUpdate()
