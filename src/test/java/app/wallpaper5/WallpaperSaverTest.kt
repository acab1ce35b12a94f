/*
 * Checks that WallpaperSaver copies an image into a new MediaStore row, from a file on disk or
 * from bytes in memory, and inserts nothing when the file is absent. Robolectric's content
 * resolver shadow records each insert, and one shared output stream catches whatever the saver
 * writes to the new row's URI. The saver gets a notifier, store and visibility tracker that do
 * nothing or always report hidden, plus a scope cancelled before use, so each test sees only what
 * saveToGallery itself does.
 */
package app.wallpaper5

import action.system.photo.SystemPhotoId
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.content.id.WallpaperId
import app.lifecycle.VisibilityTracker
import app.permission.Notifier
import app.systemphoto.SystemPhotoStatus
import app.systemphoto.SystemPhotoStatusChecker
import data.wallpaper.PhotoStatusStore
import data.wallpaper.WallpaperStatusController
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import source.DataBlob
import source.DiskBacked
import source.InMemory
import source.ResourceProviderImpl

@RunWith(RobolectricTestRunner::class)
class WallpaperSaverTest {
    /**
     * Robolectric's application context; its content resolver is the one whose shadow records
     * inserts and serves the registered output stream.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Every member of Notifier has a body, so an empty object satisfies it; no assertion here
     * depends on what it is told.
     */
    private val notifier = object : Notifier {}

    /** What the saver writes into the rows it inserts (the first rows' ids are small numbers). */
    private val written = ByteArrayOutputStream().also { out ->
        (0L..3L).forEach { shadowOf(context.contentResolver).registerOutputStream(android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it), out) }
    }

    /** The follow-up status check runs in a scope that is already over, so only the save is seen. */
    private fun saver(): WallpaperSaver {
        val done = CoroutineScope(Job().apply { cancel() })
        // Reports no status for any wallpaper and drops every status set, so no earlier state
        // reaches the controller.
        val store = object : PhotoStatusStore {
            override fun getStatus(id: WallpaperId): SystemPhotoStatus? = null
            override fun setStatus(id: WallpaperId, status: SystemPhotoStatus) {}
        }
        // Always reports the app as hidden.
        val hidden = object : VisibilityTracker { override fun isVisible() = flowOf(false) }
        // The same checker goes to both the controller and the saver, so they share one instance.
        val checker = SystemPhotoStatusChecker(context, notifier)
        // The cancelled scope is handed to both the controller and the saver, so neither can start
        // work that outlives the call under test.
        return WallpaperSaver(context, notifier, WallpaperStatusController(checker, store, hidden, done), checker, ResourceProviderImpl(), done)
    }

    @Test
    fun aDownloadedFileIsCopiedIntoANewMediaStoreRow() = runBlocking {
        // Three known bytes make the copy easy to compare at the end.
        val file = File(context.cacheDir, "wallpaper.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The folder argument and the display name are what the insert's values are checked
        // against below.
        val id = saver().saveToGallery(DiskBacked(file.path), "Panels", "wallpaper.png")
        assertNotNull(id)
        // single() also fails the test if the saver inserted more than one row.
        val values = shadowOf(context.contentResolver).insertStatements.single().contentValues
        assertEquals("wallpaper.png", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The relative path puts the folder argument under Pictures.
        assertEquals("Pictures/Panels", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // The shared stream is registered for several ids, so these bytes are whatever the saver
        // wrote to the inserted row, and they must equal the file's content exactly.
        assertEquals(listOf<Byte>(1, 2, 3), written.toByteArray().toList())
    }

    @Test
    fun aMissingFileSavesNothing() = runBlocking {
        // The file was never written, so saveToGallery returns null; the count below shows it gave
        // up before inserting any row.
        assertNull(saver().saveToGallery(DiskBacked(File(context.cacheDir, "gone.png").path), "Panels", "gone.png"))
        assertEquals(0, shadowOf(context.contentResolver).insertStatements.size)
    }

    @Test
    fun imageBytesHeldInMemoryAreSavedAsAPng() = runBlocking {
        // A real 2 by 2 PNG is built because the check below decodes the saved bytes rather than
        // comparing them byte for byte.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val id: SystemPhotoId? = saver().saveToGallery(InMemory(DataBlob(png)), "Panels", "memory.png")
        assertNotNull(id)
        assertEquals("memory.png", shadowOf(context.contentResolver).insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        // The written bytes only have to decode as a bitmap, so any output that decodes as an
        // image passes.
        assertNotNull(android.graphics.BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size()))
    }
}
