package app.artist3

import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.CollectionId
import app.links.ArtistLinks
import app.media.MediaHolder

/**
 * An artist of the feed: its categories, the collections among them (null when it has none) and
 * its one singles category, if any.
 */
data class ArtistItem(
    val id: ArtistId,
    val name: String,
    val image: MediaHolder,
    val backgroundImage: MediaHolder?,
    val categories: List<CategoryId>,
    val collectionIds: List<CollectionId>?,
    val singleCategory: CategoryId?,
    val links: ArtistLinks,
    val tags: List<String>,
)
