package app.flow8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The repository's lazily built flows: kind 1 its content ([ArtistContentFlow]), 2 its overview
 * ([ArtistStateFlow]), 3 its sections ([ArtistSectionFlow]), 4 its summary (the artists with the
 * current session).
 */
class ArtistLazyValues(val repository: ArtistRepository, val kind: Int) : () -> Flow<Any?> {
    override fun invoke(): Flow<Any?> = when (kind) {
        1 -> flow { ArtistContentFlow(repository).invoke(this) }
        2 -> flow { ArtistStateFlow(repository).invoke(this) }
        3 -> flow { ArtistSectionFlow(repository).invoke(this) }
        else -> repository.artistSession
    }
}
