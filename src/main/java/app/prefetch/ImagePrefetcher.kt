package app.prefetch

import app.viewmodel.ImagePrefetchEntry
import work.CancellableWork

/**
 * Loads an image ahead of its being shown. [prefetch] starts loading [entry] and calls [onDone]
 * once the load has settled; it answers the started work, or null when nothing was started.
 */
interface ImagePrefetcher {
    fun prefetch(entry: ImagePrefetchEntry, onDone: () -> Unit): CancellableWork?
}
