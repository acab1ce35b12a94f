package lookup

import app.content.id.RemixId
import app.wallpaper.cache.WallpaperBitmapCache
import app.wallpaper6.VideoResolution
import source.BlobSource

/** The data handle of the finished download of [id] in [size], or null when none was written. */
suspend fun WallpaperBitmapCache.awaitInvoke(id: RemixId, size: VideoResolution): BlobSource? =
    handles.value[Pair(id, size)]
