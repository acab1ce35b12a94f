package app.flow8

import app.viewmodel.ImagePrefetchEntry

/**
 * Called by the image prefetcher when the prefetch of [entry] has settled (kind 0): the entry is
 * no longer pending in [controller].
 */
class PrefetchCallback(
    private val kind: Int,
    private val controller: ArtistScreenController,
    private val entry: ImagePrefetchEntry,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                controller.pendingImageRequests.remove(entry)
            }
            else -> throw IllegalArgumentException("PrefetchCallback kind $kind")
        }
    }
}
