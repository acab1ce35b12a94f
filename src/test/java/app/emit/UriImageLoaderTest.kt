/*
 * Exercises UriImageLoader's pick-result path. A callback is parked in the loader's pending map
 * under a request id. deliverResult then resolves it with SuccessResult, carrying the bytes read
 * from the content URI, or with FailedResult. The events state holds the id of the pick to
 * announce.
 */
package app.emit

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UriImageLoaderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val loader = UriImageLoader(context, CoroutineScope(Dispatchers.Unconfined))
    private val received = mutableListOf<Any?>()

    /**
     * Registers a callback for request id directly in pending; every result it receives is
     * appended to received.
     */
    @Suppress("UNCHECKED_CAST")
    private fun await(id: Int) {
        (loader.pending as MutableMap<Any?, Any?>)[id] = { r: Any? -> received += r }
    }

    @Test
    fun deliversPickedBytesOnceThenClearsEvents() {
        val uri = Uri.parse("content://test/image")
        // Robolectric's shadow content resolver serves these three bytes when the URI is opened.
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        loader.events.emit(10001)
        await(10001)

        loader.deliverResult(10001, uri, true)
        // The second delivery for the same id adds nothing to received, so the first one consumed
        // the pending callback.
        loader.deliverResult(10001, uri, true)

        assertEquals(listOf(SuccessResult(byteArrayOf(1, 2, 3))), received)
        // Delivering the announced pick clears events.
        assertNull(loader.events.value)
    }

    @Test
    fun cancelledOrNonUriPickIsFailure() {
        await(1)
        await(2)
        loader.deliverResult(1, null, false)
        // A successful pick whose data is a String rather than a Uri fails just like a cancelled
        // one.
        loader.deliverResult(2, "content://not-a-uri", true)
        assertEquals(listOf<Any?>(FailedResult, FailedResult), received)
    }

    @Test
    fun prefetchAllReannouncesOldestPendingPickUnlessOneIsShown() {
        // With nothing pending, prefetchAll announces nothing.
        loader.prefetchAll(false)
        assertNull(loader.events.value)
        await(7)
        await(8)
        loader.events.emit(8)
        // With false, the already announced id 8 stays; with true, the earliest pending id, 7, is
        // announced instead.
        loader.prefetchAll(false)
        assertEquals(8, loader.events.value)
        loader.prefetchAll(true)
        assertEquals(7, loader.events.value)
    }
}
