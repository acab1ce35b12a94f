/*
 * Runs StorageDataSource.downloadFile under Robolectric against files in a temp directory. A
 * stored file gives a start and then its result, an empty path gives a single error, and a missing
 * file gives a start and then an error.
 */
package app.download

import java.io.File
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: the storage stand-in touches android classes, which must not initialise outside the sandbox.
@RunWith(RobolectricTestRunner::class)
class StorageDataSourceTest {
    /**
     * downloadFile reads from this directory, so each test writes its files here.
     */
    private val root = File(System.getProperty("java.io.tmpdir"), "firebase-storage")

    @Test
    fun downloadsStoredFileWithDataSuffix() = runBlocking {
        File(root, "feeds").mkdirs()
        File(root, "feeds/home.data").writeText("""{"items":[]}""")
        // With true the ".data" suffix is added to the path. take(2) stops after the start and the
        // result, so the flow does not have to finish.
        val events = withTimeout(10_000) { StorageDataSource().downloadFile("feeds/home", true).take(2).toList() }
        assertEquals(listOf(DownloadStarting("feeds/home"), DownloadResult("feeds/home.data", """{"items":[]}""")), events)
    }

    @Test
    fun emptyPathGivesOneErrorAndEnds() = runBlocking {
        // There is no take here, so the flow must end by itself after the one error, or
        // withTimeout fails the test.
        val events = withTimeout(10_000) { StorageDataSource().downloadFile("", false).toList() }
        assertEquals(listOf(DownloadError("", "Empty path")), events)
    }

    @Test
    fun missingFileGivesErrorForThatPath() = runBlocking {
        val events = withTimeout(10_000) { StorageDataSource().downloadFile("nowhere/missing", false).take(2).toList() }
        val error = events[1] as DownloadError
        assertEquals("nowhere/missing", error.url)
        assertTrue(error.message.isNotEmpty())
    }
}
