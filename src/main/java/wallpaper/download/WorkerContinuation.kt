/*
 * Holds the local state of the worker's downloadAll across suspensions and, when resumed, calls
 * downloadAll again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package wallpaper.download

import telmeto.wallpaper.download.DownloadWallpaperWorker
import app.image.ImageSize
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of DownloadWallpaperWorker.downloadAll
class WorkerContinuation(val worker: DownloadWallpaperWorker, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var result: Any? = null
    var resumeFlags: Int = 0
    var owner: DownloadWallpaperWorker? = null
    var size: ImageSize? = null
    var ref: kotlin.jvm.internal.y_2? = null
    var iterator: Iterator<*>? = null
    var item: Any? = null
    var flag: Boolean = false

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The result is stored and the top bit of resumeFlags is set, with the other bits kept,
        // before downloadAll is re-entered.
        this.resumeFlags = resumeFlags or Int.MIN_VALUE
        return (DownloadWallpaperWorker::downloadAll as (DownloadWallpaperWorker, Continuation<Any?>) -> Any?)(worker, this)
    }
}
