/*
 * Saves a downloaded wallpaper image into the shared Pictures collection through MediaStore and
 * records the new photo's id. handleRequest checks the current permission state and then calls
 * saveToGallery with the result's data handle, the destination subfolder and the request label.
 * When an id comes back, it stores an ExistsInPhotoLibrary status for that wallpaper.
 * saveToGallery copies a disk-backed file byte for byte, or resolves an in-memory resource to
 * bytes and re-encodes it as PNG. Android Q and later place the image by relative path, while
 * older versions use an absolute path under external storage.
 */
package app.wallpaper5

import action.system.photo.SystemPhotoId
import app.systemphoto.ExistsInPhotoLibrary
import app.systemphoto.SystemPhotoStatusChecker
import app.permission.AndroidPermissionManager
import app.permission.Notifier
import app.permission.PermissionGranted
import app.settings7.Logger as AndroidLogger
import app.content.id.WallpaperId
import app.content.id.WallpaperRemixParallax
import wallpaper.download.WallpaperSuccess
import data.wallpaper.WallpaperStatusController
import source.DiskBacked as FileImageSource
import source.BlobSource as ImageSource
import source.DataBlob as ImageBytes
import source.PreferencesRepository
import source.InMemory as ResourceImageSource
import source.ResourceProviderImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Casts at use time require permissionStore to be an AndroidPermissionManager and imageSource to
 * be a ResourceProviderImpl; any other implementation causes a ClassCastException.
 */
class WallpaperSaver(
    private val context: Context,
    private val permissionStore: Notifier,
    private val resultSender: WallpaperStatusController,
    private val statusChecker: SystemPhotoStatusChecker,
    private val imageSource: PreferencesRepository,
    private val scope: CoroutineScope
) : WallpaperHandler {

    companion object {
        val LOGGER: AndroidLogger =
            AndroidLogger(6, "WallpaperSaverManagerAndroid", false)
    }

    override suspend fun handleRequest(
        result: WallpaperSuccess,
        request: WallpaperRemixParallax,
        destination: String
    ) {
        // Reads only the flow's current value, without waiting; unless it is PermissionGranted,
        // the method returns with nothing saved and no status stored.
        if ((permissionStore as AndroidPermissionManager).permissionStateFlow.value != PermissionGranted) return
        val source = result.dataHandle
        val name = request.label

        // The label becomes the display name, and destination becomes a subfolder of Pictures,
        // e.g. "Walls" gives "Pictures/Walls".
        val savedId: SystemPhotoId? = saveToGallery(source, destination, name)

        // A null id means nothing is recorded; this happens for a missing file, an unresolved
        // resource, a failed insert, undecodable bytes or a non-positive row id.
        if (savedId != null)
            // The status is keyed by a WallpaperId built from the request id's name, not from the
            // label used as the file name.
            resultSender.storeStatus(WallpaperId(request.id.name), ExistsInPhotoLibrary(savedId))
    }

    override suspend fun saveToGallery(
        source: ImageSource,
        destination: String,
        filename: String
    ): SystemPhotoId? {
        val systemPhotoId = when (source) {
            is FileImageSource -> {
                val file = File(source.filePath)
                // A missing source file yields null before any MediaStore row is created.
                if (!file.exists()) null
                else {
                    val contentResolver: ContentResolver =
                        context.contentResolver
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                        // The MIME type is always image/png, even though this branch copies the
                        // file's bytes unchanged without re-encoding them.
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                        // From Q onward, RELATIVE_PATH tells MediaStore where to place the file,
                        // so no directory is created here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            put(
                                MediaStore.MediaColumns.RELATIVE_PATH,
                                Environment.DIRECTORY_PICTURES + File.separator + destination
                            )
                        }
                    }

                    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )
                    } else {
                        // Before Q, the folder is built as an absolute path under external
                        // storage, created if missing, and DATA is set to the full file path, e.g.
                        // ".../Pictures/Walls/name".
                        @Suppress("DEPRECATION")
                        val directory = File(
                            Environment.getExternalStorageDirectory()
                                .toString() + "/Pictures/" + destination + "/"
                        )
                        if (!directory.exists()) {
                            directory.mkdirs()
                        }
                        contentValues.put(
                            MediaStore.MediaColumns.DATA,
                            File(directory, filename).absolutePath
                        )
                        contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )
                    }

                    // insert returns null on failure, which makes this whole branch null;
                    // otherwise the file is streamed into the new row.
                    uri?.let {
                        contentResolver.openOutputStream(it)?.use { os ->
                            file.inputStream().use { inputStream ->
                                val buffer = ByteArray(1024)
                                var bytesRead: Int
                                // also assigns the read count before the comparison, so the loop
                                // writes each chunk of up to 1024 bytes and stops when read
                                // returns -1.
                                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                    os.write(buffer, 0, bytesRead)
                                }
                            }
                        }
                        val idStr = it.toString()
                        LOGGER.d { "MediaStore insert (file): $idStr" }
                        // parseId takes the Uri's last path segment as a number, e.g.
                        // ".../images/media/42" gives 42 and SystemPhotoId("42"); a zero or
                        // negative id maps to null.
                        val id = ContentUris.parseId(it)
                        (if (id > 0) SystemPhotoId(id.toString()) else null).also { sid ->
                            LOGGER.d { "SystemPhotoId (file): $sid" }
                        }
                    }
                }
            }

            is ResourceImageSource -> {
                // A resource that cannot be resolved returns null from saveToGallery at once,
                // before any row is inserted.
                val imageBytes: ImageBytes = (imageSource as ResourceProviderImpl).resolve(source)
                    ?: return null
                val imageByteArray = imageBytes.byteArray

                val contentResolver: ContentResolver = context.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                }

                // Both branches set the MediaStore location and yield the directory path used by
                // the existence check below; only the pre-Q branch sets DATA to an absolute file
                // path.
                val directoryPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + destination
                    )
                    Environment.DIRECTORY_PICTURES + File.separator + destination
                } else {
                    @Suppress("DEPRECATION")
                    val path =
                        Environment.getExternalStorageDirectory().toString() + "/Pictures/" + destination + "/"
                    contentValues.put(MediaStore.MediaColumns.DATA, path + filename)
                    path
                }
                val directory = File(directoryPath)
                if (!directory.exists()) {
                    LOGGER.i { "Directory does not exist, creating it" }
                    directory.mkdirs()
                }

                val uri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                // Saved resource images are returned without the follow-up status check.
                return uri?.let {
                    // decodeByteArray returns null for undecodable bytes; then no image is written
                    // and null is returned.
                    contentResolver.openOutputStream(it)?.use { os ->
                        val bitmap: Bitmap = BitmapFactory.decodeByteArray(
                            imageByteArray,
                            0,
                            imageByteArray.size
                        ) ?: return null
                        // PNG is lossless, so the quality value 100 has no effect; the decoded
                        // bitmap is written as a PNG whatever the source format was.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                    }
                    val idStr = it.toString()
                    LOGGER.d { "MediaStore insert (resource): $idStr" }
                    // Same id rule as the file branch: the last path segment must parse to a
                    // positive number, or null is returned.
                    val id = ContentUris.parseId(it)
                    (if (id > 0) SystemPhotoId(id.toString()) else null).also { sid ->
                        LOGGER.d { "SystemPhotoId (resource): $sid" }
                    }
                }
            }
        }

        // Only the file branch reaches this point. The check runs in the injected scope, so
        // saveToGallery returns before it finishes, and its result is only logged.
        systemPhotoId?.let {
            scope.launch {
                val status = statusChecker.checkStatus(it)
                LOGGER.d { "Photo status after saving: $status, Photo ID: $systemPhotoId" }
            }
        }

        return systemPhotoId
    }
}
