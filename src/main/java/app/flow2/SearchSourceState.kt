package app.flow2

/**
 * The search screen's source state as its collectors read it: the collection requests made so
 * far, where the category labels come from, and the repository whose artists can be picked.
 */
interface SearchSourceState {
    val collectionRequests: List<CollectionsRequest>
    val categorySource: CategorySource
    val artistRepository: ArtistSource
}

/** Where the search categories' labels are looked up (a Network2 string source). */
interface CategorySource {
    val source: Any
}

/** The artists a search can be narrowed to. */
interface ArtistSource {
    fun getArtists(): List<Any?>
}
