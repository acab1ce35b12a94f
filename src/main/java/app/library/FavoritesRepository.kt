package app.library

import app.content.id.RemixId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** The remixes the user marked as favorites: none until one is added. */
class FavoritesRepository {
    private val favorites = MutableStateFlow<Set<RemixId>>(emptySet())

    /** Whether [remixId] is a favorite, as it changes. */
    fun observe(remixId: RemixId): Flow<Boolean> = favorites.map { remixId in it }
}
