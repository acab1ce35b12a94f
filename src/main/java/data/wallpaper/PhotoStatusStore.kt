package data.wallpaper

import app.content.id.WallpaperId
import app.systemphoto.SystemPhotoStatus

/**
 * The known system-photo status of each wallpaper.
 */
interface PhotoStatusStore {
    /** The last status stored for [id], or null when none is known. */
    fun getStatus(id: WallpaperId): SystemPhotoStatus?

    /** Stores [status] for [id]. */
    fun setStatus(id: WallpaperId, status: SystemPhotoStatus)
}
