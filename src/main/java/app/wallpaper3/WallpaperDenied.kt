package app.wallpaper3

import app.reward.error.PermissionSystemMediaDeniedAndroid
import kotlin.coroutines.Continuation

/**
 * What the wallpaper screen does when the storage permission a download needs is refused: it shows
 * the media-permission-denied error ([WallpaperViewModel.downloadWallpaper] hands it to the
 * permission request as its refusal callback).
 */
class WallpaperDenied(
    val viewModel: WallpaperViewModel,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.preferences.showError(PermissionSystemMediaDeniedAndroid.INSTANCE)
    }
}
