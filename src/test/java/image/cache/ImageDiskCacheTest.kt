/*
 * Checks that ImageDiskCache saves a bitmap as a file under filesDir/asset_fetcher_cache, named by
 * the key's String.hashCode in decimal, and that the file decodes back into a bitmap. Also checks
 * that a recycled bitmap is not saved and saveBitmap returns false.
 */
package image.cache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageDiskCacheTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One cache per test instance, built on the application context.
     */
    private val cache = ImageDiskCache(context)

    @Test
    fun savesThePngUnderTheKeysHashInTheFilesDir() {
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        // saveBitmap reports success with true.
        assertEquals(true, cache.saveBitmap("wallpaper-1", bitmap))
        val file = File(ImageDiskCache.cacheFilePath(cache, "wallpaper-1"))
        // The file name is only the key's hash, so two keys with equal hashCode would map to the
        // same file.
        assertEquals(File(context.filesDir, "asset_fetcher_cache/${"wallpaper-1".hashCode()}"), file)
        // A non-null decode shows the written bytes form a readable image.
        assertNotNull(BitmapFactory.decodeFile(file.path))
    }

    @Test
    fun aRecycledBitmapIsNotSaved() {
        // Recycled before saving, so there are no pixels left to write.
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).apply { recycle() }
        assertEquals(false, cache.saveBitmap("gone", bitmap))
    }
}
