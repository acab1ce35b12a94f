/*
 * Returns a block that passes each entry list from the store's cache to onEntriesChanged.
 */
package data.wallpaper

import kotlinx.coroutines.CoroutineScope

fun statusCollector(
    store: PhotoStatusStoreImpl,
): suspend CoroutineScope.() -> Unit = {
    store.cache.getAll().collect { entries ->
        store.onEntriesChanged(entries)
    }
}
