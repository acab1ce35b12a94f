package app.wallpaper5

import action.system.photo.SystemPhotoId
import app.content.id.WallpaperRemixParallax
import source.BlobSource
import wallpaper.download.WallpaperSuccess

/**
 * Saves downloaded wallpapers to the device's photo library ([WallpaperSaver] is the Android one).
 */
interface WallpaperHandler {
    /** Saves the downloaded [result] of [request] under [destination] and records where it went. */
    suspend fun handleRequest(result: WallpaperSuccess, request: WallpaperRemixParallax, destination: String)

    /** Saves [source]'s image as [filename] under [destination]; the new photo's id, or null when nothing was saved. */
    suspend fun saveToGallery(source: BlobSource, destination: String, filename: String): SystemPhotoId?
}
