package app.library

import kotlinx.coroutines.flow.MutableStateFlow

/** The user's library of wallpapers: empty until one is added (no file of the tree adds one). */
class LibraryStore : LibraryState {
    override val changes = MutableStateFlow<Any?>(emptyList<Any?>())
}
