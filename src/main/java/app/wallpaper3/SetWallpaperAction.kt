/*
 * Chooses and builds the wallpaper action button. With openInPhotos set and the photo already in
 * the library it yields an open-in-photos state; with openInPhotos set otherwise it defers to
 * fallback; without openInPhotos it yields a set-as-wallpaper state whose click goes to
 * viewModel::setWallpaper when no download is given, or to
 * viewModel::setWallpaperWithDownloadState with a WallpaperSuccess when one is.
 */
package app.wallpaper3

import android.app.Application
import appcontext.ApplicationHolder
import app.flow8.WallpaperContentResult
import app.content.id.RemixId
import dispatch.SetWallpaperDispatcher
import wallpaper.download.WallpaperSuccess
import app.feed.render.ClickAction
import resolution.ImageResolution
import storage.DownloadedWallpaper
import app.systemphoto.ExistsInPhotoLibrary
import app.systemphoto.SystemPhotoStatus
import typography.createActionText
import app.ui.state.DispatchingLambda

/**
 * Acts as a function from an optional downloaded wallpaper to an action state; every other input
 * is fixed at construction.
 */
class SetWallpaperAction(
    private val openInPhotos: Boolean,
    private val systemPhoto: SystemPhotoStatus,
    private val viewModel: WallpaperViewModel,
    private val wallpaperId: RemixId,
    private val fallback: () -> WallpaperActionState,
    private val wallpaperRepository: WallpaperContentResult,
) : (DownloadedWallpaper?) -> WallpaperActionState {

    /**
     * Icon values and wallpaperRepository.getWallpaper() are read on each call, so the button
     * reflects their state at call time, not at construction.
     */
    override fun invoke(downloadState: DownloadedWallpaper?): WallpaperActionState {
        val resolution = ImageResolution.FULL

        return viewModel.stateFactory.let { strategy ->
            if (openInPhotos) {
                // The is-check smart-casts systemPhoto so its systemPhotoId can be bundled into
                // the click; any other SystemPhotoStatus goes to fallback, which ignores
                // downloadState.
                if (systemPhoto is ExistsInPhotoLibrary) {
                    val application: Application = ApplicationHolder.application
                    OpenInPhotosState2(
                        wallpaperId,
                        strategy.buttonStyler.buildButton(
                            stateIcon = strategy.repository.openInPhotosIcon.value,
                            text = createActionText(
                                text = if (resolution == ImageResolution.FULL) {
                                    strategy.stringResources.get("openInPhotosFullRes")
                                } else {
                                    strategy.stringResources.get("openInPhotosHd")
                                },
                            ),
                            onClick = ClickAction(DispatchingLambda(23, viewModel::openInPhotos, systemPhoto.systemPhotoId))
                        )
                    )
                } else {
                    fallback()
                }
            } else {
                // A null downloadState gives a full-resolution button dispatching to
                // viewModel::setWallpaper; a non-null one is wrapped with the wallpaper id and
                // FULL resolution in a WallpaperSuccess for
                // viewModel::setWallpaperWithDownloadState.
                when (downloadState) {
                    null -> {
                        val wallpaper = wallpaperRepository.getWallpaper()
                        SetAsWallpaperState2(
                            wallpaperId,
                            strategy.buttonStyler.buildButton(
                                stateIcon = strategy.repository.setWallpaperIcon.value,
                                text = createActionText(strategy.stringResources.get("setWallpaperFullRes")),
                                onClick = ClickAction(DispatchingLambda(wallpaper, viewModel::setWallpaper))
                            )
                        ).also { state ->
                            val logger = WallpaperActionLog.logger
                            state.toString()
                        }
                    }

                    else -> {
                        val wallpaper = wallpaperRepository.getWallpaper()
                        SetAsWallpaperState2(
                            wallpaperId,
                            strategy.buttonStyler.buildButton(
                                stateIcon = strategy.repository.setWallpaperIcon.value,
                                text = createActionText(
                                    text = if (resolution == ImageResolution.FULL) {
                                        strategy.stringResources.get("setWallpaperFullRes")
                                    } else {
                                        strategy.stringResources.get("setWallpaperHd")
                                    },
                                ),
                                onClick = ClickAction(
                                    SetWallpaperDispatcher(
                                        wallpaper,
                                        viewModel::setWallpaperWithDownloadState,
                                        WallpaperSuccess(wallpaperId, downloadState, resolution, null),
                                        2,
                                    )
                                )
                            )
                        ).also { state ->
                            val logger = WallpaperActionLog.logger
                            state.toString()
                        }
                    }
                }
            }
        }
    }
}
