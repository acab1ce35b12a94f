/*
 * Picks ids of each kind out of a mixed Id list, computing each one once on first read.
 */
package app.content.id

data class Ids(
    val ids: List<Id>
) {
    val remixIds by lazy {
        ids.filterIsInstance<RemixId>().map { it.name }
    }

    val artistId by lazy {
        // Yields the first ArtistId in list order, or null if none.
        ids.firstNotNullOfOrNull { it as? ArtistId }
    }

    val categoryId by lazy {
        ids.firstNotNullOfOrNull { it as? CategoryId }
    }

    val storyId by lazy {
        ids.firstNotNullOfOrNull { it as? StoryId }
    }

    val storyCollectionId by lazy {
        ids.firstNotNullOfOrNull { it as? StoryCollectionId }
    }
}
