/*
 * Checks how DownloadFailureListener turns a Firebase StorageException into a channel event. A
 * cancelled failure gives DownloadCancelled for the path, and any other gives DownloadError
 * carrying the exception's message and code.
 */
package app.download

import com.google.firebase.storage.StorageException
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Test

class DownloadFailureListenerTest {
    @Test
    fun cancelledStorageFailureIsReportedAsCancelled() {
        // The buffer of 4 lets the event queue up before tryReceive reads it.
        val channel = Channel<Labeled>(4)
        val listener = DownloadFailureListener(StorageDataSource(), channel, "feeds/home")
        listener.onFailure(StorageException(StorageException.ERROR_CANCELED, "cancelled", null))
        assertEquals(DownloadCancelled("feeds/home"), channel.tryReceive().getOrNull())
    }

    @Test
    fun otherFailureIsReportedAsErrorWithItsCode() {
        val channel = Channel<Labeled>(4)
        DownloadFailureListener(StorageDataSource(), channel, "feeds/home")
            .onFailure(StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "missing", null))
        // The code in the message is ERROR_OBJECT_NOT_FOUND's value, appended after the
        // exception's own message.
        assertEquals(DownloadError("feeds/home", "Failed to download content: missing, code: -13010"), channel.tryReceive().getOrNull())
    }
}
