/*
 * Tracks which remix is showing as the lock and home screen wallpaper by comparing the current
 * system wallpaper ids with records saved when the app applied a wallpaper. Each id lives in a
 * state flow that init fills from the wallpaper controller and that trackWallpaperChange
 * refreshes. Each flow is combined with its stored record, giving a CurrentWallpaperInfo only
 * while the ids agree. trackWallpaperChange wraps the actual apply call and writes a new record
 * before publishing the new ids.
 */
package app.wallpaper4

import app.content.id.RemixId
import app.wallpaper4.LastWallpaperDataFlow as SettingFlow
import app.settings7.Logger as LogTag
import app.settings8.PlayerSnapshot
import app.ui.screen.ScreenComposables
import app.wallpaper.WallpaperDestination
import app.wallpaper.WallpaperStateSource
import app.wallpaper2.WallpaperMonitor
import kotlinx.coroutines.flow.combine as MappedFlow
import app.wallpaper6.VideoResolution as WallpaperSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

open class CurrentWallpaperManager(
    val settings: PlayerSnapshot,
    val monitor: WallpaperStateSource,
    ioScope: CoroutineScope,
    val scope: CoroutineScope
) : CurrentWallpaperRepository {
    /**
     * Stays null until the init coroutine reads the lock id. A record whose stored id is also null
     * still matches, since null equals null.
     */
    val lockScreenId = MutableStateFlow<Int?>(null)
    val lockScreenWallpaper = MappedFlow(
        lockScreenId,
        SettingFlow(settings.getFooter(), 3).stateIn(ioScope, SharingStarted.Eagerly, null)
    ) { systemId: Int?, lastData: LastWallpaperData? ->
        if (lastData != null && lastData.systemWallpaperId == systemId) {
            CurrentWallpaperInfo(lastData.remixId, lastData.staticWallpaperSize)
        } else {
            null
        }
    }
    val homeScreenId = MutableStateFlow<Int?>(null)
    val homeScreenWallpaper = MappedFlow(
        homeScreenId,
        SettingFlow(settings.getTimestamp(), 4).stateIn(ioScope, SharingStarted.Eagerly, null)
    ) { systemId: Int?, lastData: LastWallpaperData? ->
        if (lastData != null && lastData.systemWallpaperId == systemId) {
            CurrentWallpaperInfo(lastData.remixId, lastData.staticWallpaperSize)
        } else {
            null
        }
    }

    init {
        scope.launch {
            // The monitor must be a WallpaperMonitor, or this cast throws and both ids stay null.
            val handle = monitor as WallpaperMonitor
            val endpoint = handle.wallpaperController
            val wallpaperId = endpoint.getWallpaperId(WallpaperDestination.LockScreen)
            lockScreenId.value = wallpaperId
            val wallpaperId2 = endpoint.getWallpaperId(WallpaperDestination.HomeScreen)
            homeScreenId.value = wallpaperId2
        }

        ScreenComposables.launchCollect(homeScreenWallpaper, scope) { }
        ScreenComposables.launchCollect(lockScreenWallpaper, scope) { }
    }

    open suspend fun trackWallpaperChange(
        remixId: RemixId,
        wallpaperSize: WallpaperSize?,
        wallpaperDestination: WallpaperDestination,
        function: suspend () -> Unit
    ) {
        // Ids read before function runs are the baseline for telling whether the apply call
        // changed each screen.
        val handle = this.monitor as WallpaperMonitor
        val wallpaperId = handle.wallpaperController
            .getWallpaperId(WallpaperDestination.LockScreen)
        val handle2 = this.monitor as WallpaperMonitor
        val wallpaperId2 = handle2.wallpaperController
            .getWallpaperId(WallpaperDestination.HomeScreen)
        function.invoke()
        val handle3 = this.monitor as WallpaperMonitor
        val wallpaperId3 = handle3.wallpaperController
            .getWallpaperId(WallpaperDestination.LockScreen)
        val handle4 = this.monitor as WallpaperMonitor
        val wallpaperId4 = handle4.wallpaperController
            .getWallpaperId(WallpaperDestination.HomeScreen)
        val wallpaperIdComparison = wallpaperId3 == wallpaperId
        val settings = settings

        // Remember which wallpaper produced a newly assigned system wallpaper id
        if (!wallpaperIdComparison && wallpaperId3 != null && wallpaperId3 > -1) {
            wallpaperDestination.toString()
            val footer = settings.getFooter()
            if (wallpaperSize == null) {
                footer.value = "${remixId.name}<>$wallpaperId3"
            } else {
                footer.value =
                    "${remixId.name}<>${wallpaperSize.value}<>$wallpaperId3"
            }
        }
        // Checked separately from the lock screen, so one apply call that changes both ids writes
        // both records, whatever wallpaperDestination is.
        if (wallpaperId4 != wallpaperId2 && wallpaperId4 != null && wallpaperId4 > -1) {
            wallpaperDestination.toString()
            val timestamp = settings.getTimestamp()
            if (wallpaperSize == null) {
                timestamp.value = "${remixId.name}<>$wallpaperId4"
            } else {
                timestamp.value =
                    "${remixId.name}<>${wallpaperSize.value}<>$wallpaperId4"
            }
        }
        // Published after the records are written, so the new ids can match the freshly stored
        // records.
        lockScreenId.value = wallpaperId3
        homeScreenId.value = wallpaperId4
        return
    }

    companion object {
        @JvmField
        val LOG = LogTag(6, "CurrentWallpaperManager", false)
    }
}
