/*
 * Storage failure callback that turns a failed download into one event sent on the channel. A
 * StorageException is wrapped with its error code, and a cancellation code becomes
 * DownloadCancelled. Any other failure is logged to the crash tracker and sent as DownloadError
 * carrying the built message.
 */
package app.download

import app.logging.CrashReportException
import app.logging.NoOpLogger
import app.util.offerSafely
import proto.CrashTrackerHolder

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.storage.StorageException
import kotlinx.coroutines.channels.SendChannel

class DownloadFailureListener(
    private val owner: StorageDataSource,
    private val channel: SendChannel<Labeled>,
    private val url: String,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        val storageException = (e as? StorageException)?.let {
            FirebaseStorageDownloadError(
                it.message ?: "", it.errorCode, it.errorCode == StorageException.ERROR_CANCELED
            )
        }
        // The code is null when the exception is not a StorageException, so the message then ends
        // in "code: null".
        val message = "Failed to download content: ${e.message}, code: ${storageException?.code}"
        channel.offerSafely(
            when {
                storageException?.userCancelled == true -> DownloadCancelled(url)
                else -> run {
                    // Falls back to the no-op logger when none has been installed yet
                    val logger = CrashTrackerHolder.crashTracker ?: NoOpLogger.also { CrashTrackerHolder.crashTracker = it }
                    logger.logThrowable(CrashReportException(message, e))
                    DownloadError(url, message)
                }
            }
        )
    }
}
