package app.wallpaper3

import app.flow8.WallpaperContentResult
import app.content.id.RemixId
import app.download.state.WallpaperDownloadState
import app.systemphoto.ExistsInPhotoLibrary
import app.systemphoto.SystemPhotoStatus
import app.playback.PlaybackHandler
import app.feed.render.ClickAction
import app.ui.state.DispatchingLambda
import ads.inline.UiUtils
import app.usersync.ApplicationHolder
import wallpaper.download.WallpaperSuccess
import app.wallpaper6.StaticWallpaperSize

/**
 * Chooses the main action for a wallpaper from its current download state. If it came from Photos,
 * the choice is "open in Photos". Otherwise it is "set as wallpaper", and a known download state
 * is carried into the click.
 */
class SetWallpaperLambda(
    val fromPhotos: Boolean,
    val photoSource: SystemPhotoStatus,
    val owner: WallpaperViewModel,
    val wallpaperId: RemixId,
    val staticSize: StaticWallpaperSize,
    val fallbackAction: WallpaperSpecLambda,
    val wallpaperSource: WallpaperContentResult,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // A null state means no download state is known. The set action then uses the size alone
        // instead of a WallpaperSuccess.
        p1 as WallpaperDownloadState?
        val res = staticSize
        val id = wallpaperId
        return if (fromPhotos) {
            val photoId = photoSource
            // A photo that is not confirmed in the library falls back to the spec lambda. Its
            // result must be a WallpaperActionState or the cast fails.
            if (photoId !is ExistsInPhotoLibrary) fallbackAction() as WallpaperActionState?
            else {
                // The application instance is read but not used in building this state.
                val application = ApplicationHolder.application
                val uri = photoId.systemPhotoId
                val click = owner::openInPhotos
                val deps = owner.uiDependencies
                // Full selects the full-res label key; any other size uses the HD key.
                val key = if (res == StaticWallpaperSize.Full) "openInPhotosFullRes" else "openInPhotosHd"
                OpenInPhotosState(id, deps.buttons.buildButton(
                    iconRes = deps.iconProvider.photosIcon.value,
                    label = UiUtils.createActionText(deps.strings.get(key)),
                    onClick = ClickAction(DispatchingLambda(26, click, uri))
                ))
            }
        } else {
            val deps = owner.uiDependencies
            val nav = wallpaperSource.wallpaper
            if (p1 == null) {
                val icon = deps.iconProvider.setWallpaperIcon.value
                val click = owner::setWallpaper
                val key = if (res == StaticWallpaperSize.Full) "setWallpaperFullRes" else "setWallpaperHd"
                val handle = PlaybackHandler(nav, click, res, 5)
                SetAsWallpaperState(id, deps.buttons.buildButton(
                    iconRes = icon,
                    label = UiUtils.createActionText(deps.strings.get(key)),
                    onClick = ClickAction(handle)
                ))
            } else {
                // The download state is wrapped with the id and size, so
                // setWallpaperWithDownloadState gets the finished download rather than
                // redownloading.
                val obj = WallpaperSuccess(id, p1, res, null)
                val icon = deps.iconProvider.setWallpaperIcon.value
                val click = owner::setWallpaperWithDownloadState
                val key = if (res == StaticWallpaperSize.Full) "setWallpaperFullRes" else "setWallpaperHd"
                val handle = PlaybackHandler(nav, click, obj, 4)
                SetAsWallpaperState(id, deps.buttons.buildButton(
                    iconRes = icon,
                    label = UiUtils.createActionText(deps.strings.get(key)),
                    onClick = ClickAction(handle)
                ))
            }
        }
    }
}
