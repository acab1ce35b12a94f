package app.artwork

import android.graphics.Bitmap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps artwork images as PNG files in [directory], one file a key. */
class ArtworkStore(private val directory: File) {

    /** Writes [bitmap] as the image of [key], replacing the one stored before. */
    suspend fun save(key: String, bitmap: Bitmap) {
        withContext(Dispatchers.IO) {
            directory.mkdirs()
            File(directory, "$key.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
