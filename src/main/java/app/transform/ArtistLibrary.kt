package app.transform

import app.library.LibraryState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The user's wallpaper library as a state: [changes] holds the library's current wallpapers (a
 * list, which `account.ProfileMapper` mode 17 wraps as a sign-up content result), empty until the
 * library first emits.
 */
class ArtistLibrary(libraryState: LibraryState, scope: CoroutineScope) {
    @JvmField
    val changes: StateFlow<Any?> =
        libraryState.changes.stateIn(scope, SharingStarted.WhileSubscribed(), emptyList<Any?>())
}
