package app.systemphoto

import source.BlobSource

/**
 * Whether a photo is still in the system photo library. Its serializer is built by
 * app.flow3.ProviderFactory (kind 3) under the serial name
 * "action.system.photo.status.SystemPhotoStatus".
 */
sealed class SystemPhotoStatus {
    /**
     * The photo's data as a status holds it, for setting it as the wallpaper. No state holds it: a
     * photo in the library is reached through its id ([ExistsInPhotoLibrary.systemPhotoId]), so this
     * is null and the set falls back to the data stored for the wallpaper's size.
     */
    val dataHandle: BlobSource? get() = null

    /** The app may not read the photo library, so the photo could not be looked up. */
    object NotAuthorizedToCheck : SystemPhotoStatus()

    /** The photo is no longer in the library. */
    object NotInPhotoLibrary : SystemPhotoStatus()
}
