package app.artist3

import kotlinx.coroutines.flow.Flow

/** The known artists ([artists]) and the lookup of which artists a collection holds. */
interface ArtistStore {
    val artists: Flow<List<Artist>>

    val lookup: ArtistLookup
}
