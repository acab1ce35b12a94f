package app.wallpaper.download2

import android.graphics.BitmapFactory
import app.wallpaper.cache.WallpaperBitmapCache
import app.device.DeviceEnvironment
import wallpaper.download.WallpaperDownloader as WallpaperDownloadStore
import wallpaper.download.WallpaperSuccess
import app.wallpaper2.WallpaperMonitor as WallpaperHostImpl
import keys.DownloadKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lookup.awaitInvoke
import app.content.id.RemixId
import app.content.id.WallpaperRemixParallax
import app.wallpaper4.CurrentWallpaperManager
import app.wallpaper4.CurrentWallpaperRepository
import app.wallpaper6.VideoResolution
import source.PreferencesRepository
import app.wallpaper.WallpaperStateSource as WallpaperHost
import app.wallpaper.WallpaperDestination as WallpaperTarget

/**
 * Tracks wallpaper applications that are in progress. A key is added to downloadStates when a call
 * is made and removed when its coroutine finishes or stops early.
 */
class WallpaperDownloader(
    private val wallpaperManager: WallpaperHost,
    private val wallpaperRepository: CurrentWallpaperRepository,
    downloadStore: WallpaperDownloadStore,
    private val imageStore: PreferencesRepository,
    environment: DeviceEnvironment,
    private val metadataStore: WallpaperBitmapCache,
    private val scope: CoroutineScope,
) {
    // ----- State -----
    private val downloadStates = MutableStateFlow(emptySet<DownloadKey>())

    // ----- Public API -----
    fun downloadWallpaper(
        wallpaperDownloadState: WallpaperSuccess,
        wallpaperRemix: WallpaperRemixParallax
    ) {
        // The key pairs the remix id with the static size, so the same remix at two sizes makes
        // two entries. Because downloadStates is a set, a repeated request for the same pair is
        // held only once.
        val key = DownloadKey(
            wallpaperRemix.id,
            wallpaperDownloadState.staticWallpaperSize
        )

        // Mark download key before starting
        downloadStates.value = downloadStates.value + key

        // The key is added before launch, so it is already in the set when this function returns,
        // even if the coroutine has not run yet.
        scope.launch {
            // Load image from store
            val blob = imageStore.resolve(wallpaperDownloadState.dataHandle)
            // If image fails, remove key
            if (blob == null) {
                // Without image bytes nothing is applied. The key must still be removed here, or
                // it stays in the set.
                downloadStates.value = downloadStates.value - key
                return@launch
            }

            // The key is removed once the bytes turn out undecodable (nothing is applied) or the
            // apply finishes, whether it returns, throws or is cancelled.
            try {
                // The whole buffer is decoded, from offset 0 to its full length.
                val bitmap = BitmapFactory.decodeByteArray(
                    blob.byteArray,
                    0,
                    blob.byteArray.size
                ) ?: return@launch

                // Apply wallpaper
                val remixId = RemixId(wallpaperDownloadState.wallpaperId.name)
                // The wallpaper is set from the block passed to trackWallpaperChange.
                (wallpaperRepository as CurrentWallpaperManager).trackWallpaperChange(
                    remixId,
                    wallpaperDownloadState.staticWallpaperSize,
                    WallpaperTarget.Both
                ) {
                    (wallpaperManager as WallpaperHostImpl).wallpaperController.setWallpaper(bitmap, WallpaperTarget.Both)
                }
            } finally {
                // Remove key at end of operation
                downloadStates.value = downloadStates.value - key
            }
        }
    }

    /**
     * This follows the same flow as downloadWallpaper. The difference is that the data handle is
     * looked up in metadataStore by remix id and size instead of being passed in.
     */
    fun downloadStaticWallpaper(
        wallpaperRemix: WallpaperRemixParallax,
        staticWallpaperSize: VideoResolution
    ) {
        val key = DownloadKey(
            wallpaperRemix.id,
            staticWallpaperSize
        )

        // Add download key
        downloadStates.value = downloadStates.value + key

        scope.launch {
            // Get cached dataHandle
            val dataHandle = metadataStore.awaitInvoke(wallpaperRemix.id, staticWallpaperSize)

            // If no cached handle, remove key and exit
            if (dataHandle == null) {
                // No handle for this id and size means nothing is loaded or applied.
                downloadStates.value = downloadStates.value - key
                return@launch
            }

            // Load image bytes from store
            val blob = imageStore.resolve(dataHandle)
            if (blob == null) {
                downloadStates.value = downloadStates.value - key
                return@launch
            }

            // As in downloadWallpaper, the key is removed in finally, undecodable bytes applying nothing.
            try {
                val bitmap = BitmapFactory.decodeByteArray(
                    blob.byteArray,
                    0,
                    blob.byteArray.size
                ) ?: return@launch

                // Apply wallpaper
                (wallpaperRepository as CurrentWallpaperManager).trackWallpaperChange(
                    wallpaperRemix.id,
                    staticWallpaperSize,
                    WallpaperTarget.Both
                ) {
                    (wallpaperManager as WallpaperHostImpl).wallpaperController.setWallpaper(bitmap, WallpaperTarget.Both)
                }
            } finally {
                // Remove key at end
                downloadStates.value = downloadStates.value - key
            }
        }
    }


    /** The wallpapers (id and size) being applied now, as the wallpaper screen's state reads them. */
    val state: MutableStateFlow<Set<DownloadKey>>
        get() = downloadStates
}
