/*
 * Turns ten combined input values into exactly one DownloadButtonState emission per call. The
 * inputs arrive as an untyped array and are cast by position. An ordered when then picks the first
 * matching case: a wallpaper already shown on the lock screen or in history, then an active
 * download view, then access and download-state checks. Many cases fall back to the shared
 * retryProvider, and one builds a download button inline from repository.downloadButtons.
 */
package app.wallpaper3

import app.access.isFullRes
import app.apply.ApplyStatus
import app.content.id.RemixId
import app.download3.DownloadStatusViewState
import app.event.DownloadWallpaperEvent
import app.flow8.WallpaperContentResult
import app.permission.PermissionStatus
import app.systemphoto.SystemPhotoStatus
import app.product.ProductState
import app.render2.ResourceProvider
import ads.inline.UiUtils
import app.wallpaper4.CurrentWallpaperInfo
import app.wallpaper6.WallpaperSize
import kotlinx.coroutines.flow.FlowCollector
import wallpaper.download.WallpaperDownloadState

class WallpaperStateCollector(
    val repository: PlaylistEditor,
    val wallpaperId: RemixId,
    val resources: ResourceProvider,
) : suspend (FlowCollector<DownloadButtonState>, Array<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<DownloadButtonState>, args: Array<Any?>) {
        // Positions are fixed, so the producer must pass at least ten values in this order; a
        // wrong type, or a null in a non-nullable slot, makes the cast throw.
        val subscriptionStatus = args[0] as ProductState
        val remix = args[1] as WallpaperContentResult
        val forYou = args[2] as WallpaperDownloadState
        // This slot and the next two are nullable casts, so null is accepted; a null lockScreen or
        // history never matches the non-null wallpaperId below.
        val wallpapers = args[3] as DownloadStatusViewState?
        val lockScreen = args[4] as CurrentWallpaperInfo?
        val history = args[5] as CurrentWallpaperInfo?
        val permissionStatus = args[6] as PermissionStatus
        val setAsWallpaperStatus = args[7] as ApplyStatus
        val systemWallpapersStatus = args[8] as ApplyStatus
        val mediaPickerLoadPhotoStatus = args[9] as SystemPhotoStatus

        val user = subscriptionStatus
        // Because this is fixed to Static, the label chosen further down always uses the
        // downloadHd key.
        val size: WallpaperSize = WallpaperSize.Static
        val isPremiumUser = repository.downloads.check(wallpaperId, size)
        // && short-circuits, so the Full check runs only when isFullRes is true.
        val hasUnlimitedAccess = user.isFullRes() && repository.downloads.check(wallpaperId, WallpaperSize.Full)
        // Built once, before the when, so every fallback branch invokes the same instance.
        val retryProvider = WallpaperSpecLambda(repository, wallpaperId, remix, mediaPickerLoadPhotoStatus, resources)

        // Picks the download button state from the combined inputs
        val state = when {
            // Order matters: a wallpaper matching the lock screen or history info gets the applied
            // state before any download or access check.
            lockScreen?.wallpaperId == wallpaperId -> repository.downloadButtons.createAppliedState(wallpaperId, resources)
            history?.wallpaperId == wallpaperId -> repository.downloadButtons.createAppliedState(wallpaperId, resources)
            // Any non-null status view takes precedence over the access checks below, even for a
            // completed download.
            wallpapers != null -> repository.downloadButtons.createProgressState(wallpaperId, forYou)
            !isPremiumUser && !hasUnlimitedAccess && forYou !is WallpaperDownloadState.Completed -> retryProvider()
            isPremiumUser && hasUnlimitedAccess && forYou !is WallpaperDownloadState.Completed -> {
                when {
                    // Granted or Denied goes to retryProvider for each listed apply status; any
                    // other permission value builds the download button.
                    permissionStatus is PermissionStatus.Granted || permissionStatus is PermissionStatus.Denied -> {
                        when (systemWallpapersStatus) {
                            is ApplyStatus.Error -> retryProvider()
                            is ApplyStatus.Ready, is ApplyStatus.Failed -> retryProvider()
                        }
                    }

                    else -> {
                        val buttons = repository.downloadButtons
                        val icon = buttons.icons.downloadIcon()
                        val stringProvider = buttons.stringProvider
                        val text = UiUtils.createActionText(
                            text = if (size == WallpaperSize.Full) {
                                stringProvider.getString("downloadFullRes")
                            } else {
                                stringProvider.getString("downloadHd")
                            }
                        )
                        val onClick = buttons.actionFactory.create(DownloadWallpaperEvent)
                        val buttonViewState = buttons.buttonFactory.buildButton(
                            iconProvider = icon,
                            text = text,
                            onClick = onClick
                        )
                        DownloadAvailableState(wallpaperId, buttonViewState)
                    }
                }
            }

            // && binds tighter than ||, so this reads as (both checks fail) or the download is
            // Completed.
            !isPremiumUser && !hasUnlimitedAccess || forYou is WallpaperDownloadState.Completed -> {
                when (forYou) {
                    is WallpaperDownloadState.None, is WallpaperDownloadState.Error, is WallpaperDownloadState.Cancelled -> {
                        retryProvider()
                    }

                    is WallpaperDownloadState.Starting, is WallpaperDownloadState.Downloading, is WallpaperDownloadState.Queued -> {
                        repository.downloadButtons.createProgressState(wallpaperId, forYou)
                    }

                    is WallpaperDownloadState.Completed -> retryProvider()
                }
            }

            else -> retryProvider()
        }
        // The cast throws if the chosen branch returned anything but a DownloadButtonState.
        collector.emit(state as DownloadButtonState)
    }
}
