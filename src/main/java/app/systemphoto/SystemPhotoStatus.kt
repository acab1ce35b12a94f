package app.systemphoto

/**
 * Whether a photo is still in the system photo library. Its serializer is built by
 * app.flow3.ProviderFactory (kind 3) under the serial name
 * "action.system.photo.status.SystemPhotoStatus".
 */
sealed class SystemPhotoStatus {
    /** The app may not read the photo library, so the photo could not be looked up. */
    object NotAuthorizedToCheck : SystemPhotoStatus()

    /** The photo is no longer in the library. */
    object NotInPhotoLibrary : SystemPhotoStatus()
}
