/*
 * Tests ScaleBitmapJob on an ArtworkLoader backed by an ArtworkStore in a temp directory. With a
 * key from the loader's flow, the job crops a PNG to a centred square, scales it to 512 px, shows
 * it as the loader's artwork and saves it as <key>.png. With a null key, nothing is shown or
 * saved.
 */
package app.artwork

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScaleBitmapJobTest {
    /**
     * A new temp directory for each test instance, so the saved files of two tests never meet.
     */
    private val dir: File = Files.createTempDirectory("artwork").toFile()

    /**
     * Encodes a blank ARGB bitmap of the given size as PNG bytes; PNG is lossless, so the quality
     * of 100 does not matter.
     */
    private fun png(width: Int, height: Int): ByteArray {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    @Test
    fun cropsToCenteredSquareScalesTo512AndStoresUnderKey() = runBlocking {
        // The key flow emits "user-1", which names the saved file.
        val loader = ArtworkLoader(flowOf("user-1"), ArtworkStore(dir))
        // The job runs in the runBlocking scope, so its work finishes before the asserts.
        ScaleBitmapJob(loader, png(800, 600)).invoke(this)

        // 800×600 crops to a centred 600×600 and scales to 512×512, so both sides are 512.
        val shown = loader.artwork.value as ImageBitmap
        assertEquals(512, shown.width)
        assertEquals(512, shown.height)
        // The file is read back from disk to check what was saved, not only what is shown.
        val saved = BitmapFactory.decodeFile(File(dir, "user-1.png").path)
        assertEquals(512, saved.width)
        assertEquals(512, saved.height)
    }

    @Test
    fun withoutKeyNothingIsShownOrSaved() = runBlocking {
        // A key flow emitting only null.
        val loader = ArtworkLoader(flowOf(null), ArtworkStore(dir))
        ScaleBitmapJob(loader, png(10, 10)).invoke(this)

        assertNull(loader.artwork.value)
        // A null key must not be turned into the file name "null.png".
        assertFalse(File(dir, "null.png").exists())
    }
}
