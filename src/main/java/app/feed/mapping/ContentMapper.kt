package app.feed.mapping

import app.network.model.NetworkCollection
import app.network.model.NetworkMedia

/** Maps the network content's images and collections to the app's models. */
interface ContentMapper {
    /** The image as a media holder described by [name]. */
    fun toImage(image: NetworkMedia, name: String): app.media.MediaHolder

    /** The app's model of a collection. */
    fun toCollection(collection: NetworkCollection): Any
}
