/*
 * Waits until the settled flag becomes true, then cancels the prefetch work's job and removes its
 * entry from the controller's pending image requests; if the flag is already true, both happen at
 * once.
 */
package app.flow8

import app.viewmodel.ImagePrefetchEntry
import work.CancellableWork
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class JobCanceller(
    private val settledState: MutableStateFlow<Boolean>,
    private val work: CancellableWork,
    private val controller: ArtistScreenController,
    private val entry: ImagePrefetchEntry,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        settledState.first { it }
        work.job.cancel(null as CancellationException?)
        controller.pendingImageRequests.remove(entry)
    }
}
