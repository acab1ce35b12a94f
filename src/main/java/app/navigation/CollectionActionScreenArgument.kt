/*
 * Carries a required collection id, an optional single wallpaper id and a modal sheet height,
 * encoded by CollectionActionScreenArgumentSerializer.
 */
package app.navigation

import app.content.id.CollectionId
import app.content.id.RemixId
import kotlinx.serialization.Serializable

@Serializable(with = CollectionActionScreenArgumentSerializer::class)
data class CollectionActionScreenArgument(
    val collectionId: CollectionId,
    val singleWallpaperId: RemixId?,
    val modalSheetHeight: Float,
) : ConfigUpdate()
