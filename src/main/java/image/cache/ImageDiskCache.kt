/*
 * Saves bitmaps as PNG files in an app directory, one file per key. The companion builds the path
 * from the key's hashCode and creates the directory when it is absent. It picks the
 * device-protected cache directory when isUserUnlocked() is false, and filesDir otherwise.
 * saveBitmap returns true once compress has been called on a non-recycled bitmap. It returns false
 * for a recycled bitmap or an IOException.
 */
package image.cache

import android.content.Context
import android.graphics.Bitmap
import app.helpers.isUserUnlocked
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageDiskCache(val context: Context) {

    fun saveBitmap(cacheKey: String, bitmap: Bitmap): Boolean? {
        val pictureFile = File(cacheFilePath(this, cacheKey))
        try {
            FileOutputStream(pictureFile).use { fos ->
                if (!bitmap.isRecycled) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    return true
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return false
    }

    companion object {
        fun cacheFilePath(cache: ImageDiskCache, key: String): String {
            return with(cache) {
                // device protected storage is used until the user is unlocked
                val baseDirectory = if (!context.isUserUnlocked()) {
                    File(context.createDeviceProtectedStorageContext().cacheDir, "asset_fetcher_cache/")
                } else {
                    File(context.filesDir, "asset_fetcher_cache/")
                }

                if (!baseDirectory.exists()) {
                    // create the directory
                    baseDirectory.mkdir()
                }

                // Keys with equal String hash codes map to the same file.
                val path = baseDirectory.absolutePath

                "$path/${key.hashCode()}"
            }
        }
    }
}
