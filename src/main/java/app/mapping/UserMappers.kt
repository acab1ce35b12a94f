package app.mapping

import action.resource.ImageHashBlur
import app.content.id.CollectionId
import app.feed.mapping.ContentMapper
import app.media.MediaHolder
import app.media.MediaId
import app.network.model.NetworkCollection
import app.network.model.NetworkMedia

/**
 * This package's network mappers as the feed's [ContentMapper]: an image is its media id described
 * by the caller's name (as `toAccountModel` maps it, on the built `MediaHolder`), a collection its id.
 */
class UserMappersKt : ContentMapper {
    override fun toImage(image: NetworkMedia, name: String): MediaHolder =
        MediaHolder(MediaId(image.id), name, image.blurHash?.let { ImageHashBlur(it) })

    override fun toCollection(collection: NetworkCollection): Any = CollectionId(collection.id)
}
