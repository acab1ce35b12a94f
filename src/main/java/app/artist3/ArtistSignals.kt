package app.artist3

import kotlinx.coroutines.flow.Flow

/** Emits whenever artist data is updated. */
interface ArtistSignals {
    val updates: Flow<Any?>
}
