package app.navigation

import H2.CollectionId
import H2.RemixId
import kotlinx.serialization.Serializable

/**
 * firstWallpaperId has no default, so the serializer requires it even when it is null.
 */
@Serializable(with = CollectionIdScreenArgumentSerializer::class)
data class CollectionIdScreenArgument(
    val collectionId: CollectionId,
    val firstWallpaperId: RemixId?,
) : ScreenArgument()
