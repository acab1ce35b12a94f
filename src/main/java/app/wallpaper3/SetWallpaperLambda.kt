/*
 * Turns an optional downloaded blob into the wallpaper screen's action state: a single button
 * whose click calls back into WallpaperViewModel. When fromPhotos is set, a photo confirmed in the
 * library gives an open-in-photos button bound to its system photo id, and any other status defers
 * to fallbackAction. Otherwise a set-as-wallpaper button is built. Its click calls setWallpaper
 * when no blob is given, and setWallpaperWithDownloadState with the wrapped blob when one is. The
 * button's label depends on whether staticSize is full resolution.
 */
package app.wallpaper3

import app.flow8.WallpaperContentResult
import app.content.id.RemixId
import source.BlobSource as WallpaperDownloadState
import app.systemphoto.ExistsInPhotoLibrary
import app.systemphoto.SystemPhotoStatus
import app.playback.PlaybackHandler
import app.feed.render.ClickAction
import app.ui.state.DispatchingLambda
import typography.createActionText
import app.image.IconRes
import app.content.id.WallpaperId
import app.wallpaper6.FullResolution
import app.wallpaper3.OpenInPhotos as OpenInPhotosState
import app.wallpaper3.SetAsWallpaper as SetAsWallpaperState
import appstate.AppHolder as ApplicationHolder
import wallpaper.download.WallpaperSuccess
import app.wallpaper6.VideoResolution as StaticWallpaperSize

class SetWallpaperLambda(
    val fromPhotos: Boolean,
    val photoSource: SystemPhotoStatus,
    val owner: WallpaperViewModel,
    val wallpaperId: RemixId,
    val staticSize: StaticWallpaperSize,
    val fallbackAction: () -> Any?,
    val wallpaperSource: WallpaperContentResult,
) : (WallpaperDownloadState?) -> WallpaperState {

    override fun invoke(p1: WallpaperDownloadState?): WallpaperState {
        p1 as WallpaperDownloadState?
        val res = staticSize
        val id = wallpaperId
        return if (fromPhotos) {
            val photoId = photoSource
            // A photo that is not confirmed in the library falls back to the spec lambda. Its
            // result must be a WallpaperState or the cast fails.
            if (photoId !is ExistsInPhotoLibrary) fallbackAction() as WallpaperState
            else {
                val application = ApplicationHolder.application
                val uri = photoId.systemPhotoId
                val click = owner::openInPhotos
                val deps = owner.uiDependencies
                // Only FullResolution.INSTANCE picks the full-res string key; every other size, an
                // HD one for example, gets "openInPhotosHd".
                val key = if (res == FullResolution.INSTANCE) "openInPhotosFullRes" else "openInPhotosHd"
                // The click dispatches owner.openInPhotos with the library photo's id, which opens
                // that image in the gallery app.
                OpenInPhotosState(id, deps.buttonFactory.buildButton(
                    icon = deps.stateHolder.photosAppItem.value as IconRes?,
                    title = createActionText(deps.stringProvider.getString(key)),
                    action = ClickAction(DispatchingLambda(26, click, uri))
                ))
            }
        } else {
            val deps = owner.uiDependencies
            val nav = wallpaperSource.wallpaper()
            // A null blob means there is no downloaded data to pass on, so the click goes to
            // setWallpaper with only the wallpaper and the size.
            if (p1 == null) {
                val icon = deps.stateHolder.setButtonItem.value as IconRes?
                val click = owner::setWallpaper
                val key = if (res == FullResolution.INSTANCE) "setWallpaperFullRes" else "setWallpaperHd"
                val handle = PlaybackHandler(nav, click, res, 5)
                SetAsWallpaperState(id, deps.buttonFactory.buildButton(
                    icon = icon,
                    title = createActionText(deps.stringProvider.getString(key)),
                    action = ClickAction(handle)
                ))
            } else {
                // The blob is tied to this wallpaper's id name and to the size, so
                // setWallpaperWithDownloadState receives it together with the wallpaper.
                val obj = WallpaperSuccess(WallpaperId(id.name), p1, res, null)
                val icon = deps.stateHolder.setButtonItem.value as IconRes?
                val click = owner::setWallpaperWithDownloadState
                val key = if (res == FullResolution.INSTANCE) "setWallpaperFullRes" else "setWallpaperHd"
                val handle = PlaybackHandler(nav, click, obj, 4)
                SetAsWallpaperState(id, deps.buttonFactory.buildButton(
                    icon = icon,
                    title = createActionText(deps.stringProvider.getString(key)),
                    action = ClickAction(handle)
                ))
            }
        }
    }
}
