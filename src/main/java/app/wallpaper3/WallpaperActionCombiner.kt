/*
 * Turns one snapshot of the combined values into a single action button state and emits it to the
 * collector. The values arrive by position in args, so their order must match the flows handed to
 * CombinedWallpaperFlow. Branches are tried top to bottom and the first match wins: applying,
 * current or last applied, already on disk, downloadable at this size, reward ad loading, then the
 * watch-ad prompt. Buttons, strings and icons come from viewModel.uiDependencies, and click
 * handlers call back into the view model or onWatchAd.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.feed.render.ClickAction
import actions.NoAction
import app.flow8.WallpaperContentResult
import app.image.IconRes
import app.permission.PermissionStatus
import app.permission.AndroidPermissionManager
import app.permission.PermissionAuthorized
import app.permission.PermissionUnknown
import app.reward.error.PermissionSystemMediaDeniedAndroid
import source.BlobSource as DataHandle
import app.systemphoto.SystemPhotoStatus
import app.wallpaper4.CurrentWallpaperInfo
import app.wallpaper6.FullResolution as FullResSize
import app.wallpaper6.StandardResolution as HdSize
import app.wallpaper6.VideoResolution as StaticWallpaperSize
import keys.DownloadKey as WallpaperKey
import kotlinx.coroutines.flow.FlowCollector
import app.wallpaper3.WallpaperState as ActionButtonState
import app.wallpaper3.Applying as ApplyingState
import app.wallpaper3.PermissionDenied as PermissionDeniedState
import app.wallpaper3.RewardAdLoading as RewardAdLoadingState
import app.wallpaper3.WatchRewardAd as WatchRewardAdState
import typography.createActionText
import licensing.LicenseStateType as UserStatus
import userstatus.isPremium
import wallpaper.download.WallpaperCancelled
import wallpaper.download.WallpaperDownloadStarting
import wallpaper.download.WallpaperStatus as WallpaperDownloadState
import wallpaper.download.WallpaperDownloading
import wallpaper.download.WallpaperError
import wallpaper.download.WallpaperNone
import wallpaper.download.WallpaperQueued
import wallpaper.download.WallpaperSuccess
import wallpaper.download.WallpaperDownloader

/**
 * Maps one combination of the combined flow values to the action button state and emits it.
 */
internal suspend fun FlowCollector<ActionButtonState>.combineWallpaperActions(
    wallpaperId: RemixId,
    size: StaticWallpaperSize,
    viewModel: WallpaperViewModel,
    adWallpaperUnlockEnabled: Boolean,
    onWatchAd: () -> Unit,
    args: Array<*>
) {
    // Each cast throws ClassCastException if the value at that index has another type, and args
    // must hold at least ten entries, so the flow order fixes what every index means.
    val userStatus = args[0] as UserStatus
    val remainingAdsToUnlockWallpaper = args[1] as Int
    val wallpaperResource = args[2] as WallpaperContentResult
    val wallpaperState = args[3] as WallpaperDownloadState
    val currentWallpaper = args[4] as CurrentWallpaperInfo?
    val lastAppliedWallpaperInfo = args[5] as CurrentWallpaperInfo?
    val systemPermission = args[6] as PermissionStatus
    val systemPhotoStatus = args[7] as SystemPhotoStatus
    val factory = viewModel.uiDependencies
    val streamPlaybackMode = args[8] as Boolean
    // The cast is unchecked: only the Set is verified, not its element type.
    val appliedWallpapers = args[9] as Set<WallpaperKey>
    val action = NoAction

    // Applying beats every other check. Example: if (wallpaperId, size) is in appliedWallpapers
    // while a download of that size is still running, the applying button is shown, not progress.
    val state: ActionButtonState = when {
        // The wallpaper is being applied
        appliedWallpapers.contains(WallpaperKey(wallpaperId, size)) -> {
            ApplyingState(
                wallpaperId = wallpaperId,
                buttonViewState = factory.buttonFactory.buildButton(
                    icon = null,
                    title = createActionText(factory.stringProvider.getString("applying")),
                    action = action
                )
            )
        }

        else -> {
            val localWallpaperExists = viewModel.fileStore.exists(wallpaperId, size)
            (viewModel.eventTracker as AndroidPermissionManager).track()

            val isFullResolutionRequest = size == FullResSize.INSTANCE

            // Kept as a lambda so the download state, and the wallpaperResource.wallpaper() call
            // inside it, is built only by the branches that end on the plain download button.
            val downloadButtonState: () -> ActionButtonState = {
                viewModel.uiDependencies.createDownloadState(
                    wallpaperId = wallpaperId,
                    wallpaper = wallpaperResource.wallpaper(),
                    size = size,
                    onDownload = viewModel::downloadWallpaper
                )
            }

            // Built for every non-applying snapshot but invoked only in the on-disk branch, with
            // null, and in the download-success branch, with the finished download's data handle.
            val setWallpaperState = SetWallpaperLambda(
                isFullResolutionRequest,
                systemPhotoStatus,
                viewModel,
                wallpaperId,
                size,
                downloadButtonState,
                wallpaperResource
            )

            when {
                // Both id and size must match. Example: current is this id at HD while the screen
                // asks for full resolution, so this branch is skipped and the checks below decide.
                currentWallpaper != null
                        && currentWallpaper.wallpaperId == wallpaperId
                        && currentWallpaper.staticWallpaperSize == size ->
                    factory.createCurrentState(
                        wallpaperId,
                    )

                // Checked after the current wallpaper and yields the same current state when the
                // last applied info matches id and size.
                lastAppliedWallpaperInfo != null
                        && lastAppliedWallpaperInfo.wallpaperId == wallpaperId
                        && lastAppliedWallpaperInfo.staticWallpaperSize == size ->
                    factory.createCurrentState(
                        wallpaperId
                    )

                // Downloaded: set it, or ask for the media permission first
                localWallpaperExists -> {
                    // An unknown permission is treated like a granted one; every other status
                    // leads to the denied state.
                    when (systemPermission) {
                        is PermissionAuthorized,
                        is PermissionUnknown -> setWallpaperState(null)

                        else -> {
                            // The denied button keeps the download title for this size, but its
                            // action is the one errorState builds for the denied media permission.
                            PermissionDeniedState(
                                wallpaperId = wallpaperId,
                                buttonViewState = factory.buttonFactory.buildButton(
                                    icon = factory.stateHolder.downloadIcon(),
                                    title = createActionText(
                                        if (size == FullResSize.INSTANCE) {
                                            factory.stringProvider.getString("downloadFullRes")
                                        } else {
                                            factory.stringProvider.getString("downloadHd")
                                        }
                                    ),
                                    action = factory.wallpaperRepository.errorState(
                                        PermissionSystemMediaDeniedAndroid.INSTANCE
                                    )
                                )
                            )
                        }
                    }
                }

                // Not downloaded yet and allowed to download: follow the download state
                size == HdSize.INSTANCE || (userStatus.isPremium() && size == FullResSize.INSTANCE) -> {
                    // A download status for another size is ignored. Example: an HD download is
                    // running while the screen asks for full resolution, so the sizes differ and
                    // the plain download button is shown.
                    if (wallpaperState.staticWallpaperSize == size) {
                        when (wallpaperState) {
                            is WallpaperNone,
                            is WallpaperCancelled -> downloadButtonState()

                            is WallpaperQueued,
                            is WallpaperDownloadStarting,
                            is WallpaperDownloading -> {
                                // Queued, starting and running downloads all map to the same
                                // downloading state, with cancelWallpaperDownload as its cancel
                                // handler.
                                factory.createDownloadingState(
                                    wallpaperId = wallpaperId,
                                    status = wallpaperState,
                                    source = if (userStatus.isPremium()) FullResSize.INSTANCE else HdSize.INSTANCE,
                                    wallpaper = wallpaperResource.wallpaper(),
                                    onCancel = viewModel::cancelWallpaperDownload
                                )
                            }

                            is WallpaperSuccess -> setWallpaperState(wallpaperState.dataHandle)

                            is WallpaperError -> {
                                // The retry callback calls the downloader's download for the same
                                // wallpaper and size with overwrite set to true.
                                factory.createRetryState(
                                    wallpaperId,
                                    wallpaperResource.wallpaper(),
                                    {
                                        (viewModel.wallpaperManager as WallpaperDownloader).download(
                                            wallpaper = wallpaperResource.wallpaper(),
                                            staticWallpaperSize = size, overwrite = true
                                        )
                                    }
                                )
                            }
                        }
                    } else {
                        downloadButtonState()
                    }
                }

                // Preparing playback of the reward ad
                adWallpaperUnlockEnabled && streamPlaybackMode -> {
                    // Reached only when the wallpaper is not on disk and this size is neither HD
                    // nor a premium full resolution request.
                    RewardAdLoadingState(
                        wallpaperId = wallpaperId,
                        buttonViewState = factory.buttonFactory.buildButton(
                            icon = factory.stateHolder.adIcon.value as IconRes?,
                            title = createActionText(
                                factory.stringProvider.getString(
                                    "preparingPlayback",
                                )
                            ),
                            action = action
                        )
                    )
                }

                // Locked: a reward ad unlocks the download
                else -> {
                    // require throws IllegalArgumentException when the count is 0; thrown inside
                    // the combine, it ends collection with that exception instead of emitting a
                    // state.
                    require(remainingAdsToUnlockWallpaper != 0) {
                        "Remaining ads should not be 0 if the wallpaper is not unlocked"
                    }

                    // The click only calls onWatchAd, so this button stays until a later snapshot
                    // takes another branch.
                    WatchRewardAdState(
                        wallpaperId = wallpaperId,
                        buttonViewState = factory.buttonFactory.buildButton(
                            icon = factory.stateHolder.adIcon.value as IconRes?,
                            title = createActionText(
                                factory.stringProvider.getString(
                                    "watchAdForHd",
                                )
                            ),
                            action = ClickAction(
                                onClick = { onWatchAd() }
                            )
                        )
                    )
                }
            }
        }
    }
    emit(state)
}

/**
 * Function from an optional data handle to a button state: requests that are not full resolution
 * return specLambda's state, full resolution ones get an open-photos state.
 */
private class OpenPhotosLambda(
    val isFullResolutionRequest: Boolean,
    val systemPhotoStatus: SystemPhotoStatus,
    val viewModel: WallpaperViewModel,
    val wallpaperId: RemixId,
    val size: StaticWallpaperSize,
    val specLambda: () -> ActionButtonState,
    val wallpaperResource: WallpaperContentResult
) : (DataHandle?) -> ActionButtonState {
    override fun invoke(dataHandle: DataHandle?): ActionButtonState {
        val factory = viewModel.uiDependencies

        return if (!isFullResolutionRequest) {
            specLambda()
        } else {
            // The handle given to invoke wins and null falls back to systemPhotoStatus.dataHandle;
            // isInSystem is always true here because this branch runs only for full resolution.
            factory.createOpenPhotosState(
                wallpaperId = wallpaperId,
                onOpenPhotos = {
                    viewModel.setWallpaperDataHandle(
                        wallpaperId = wallpaperId,
                        wallpaper = wallpaperResource.wallpaper(),
                        isInSystem = isFullResolutionRequest,
                        size = size,
                        dataHandle = dataHandle ?: systemPhotoStatus.dataHandle
                    )
                }
            )
        }
    }
}
