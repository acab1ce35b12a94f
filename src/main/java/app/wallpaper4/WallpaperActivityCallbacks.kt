/*
 * Routes activity lifecycle callbacks to a target chosen by kind, casting target to the type that
 * kind expects. Kind 1 forwards starts to an ActivityListener, and kind 2 drops an AdLoader's
 * entries tied to the started activity. Kind 0 refreshes a CurrentWallpaperManager's system ids on
 * stop, and kind 3 resyncs an AndroidPermissionManager on stop. Other kinds defer to the
 * superclass.
 */
package app.wallpaper4

import android.app.Activity
import ads.inline.ActivityCallbacks as UiUtils
import ads.inline.AdLoader
import app.browser.ActivityListener
import app.permission.AndroidPermissionManager
import app.permission.syncPermissions
import app.wallpaper.WallpaperDestination
import app.wallpaper2.WallpaperMonitor
import kotlinx.coroutines.launch

class WallpaperActivityCallbacks(
    val target: Any,
    val kind: Int
) : UiUtils() {

    override fun onActivityStarted(activity: Activity) {
        when (kind) {
            1 -> {
                val listener = target as ActivityListener
                listener.onStarted(activity)
            }
            2 -> {
                val loader = target as AdLoader
                loader.handles.size
                loader.ads.size
                // Removing through the iterator keeps the loop valid while entries are deleted.
                // Entries are matched by identity, and an entry with a null handle skips destroy
                // but is still removed.
                val iterator = loader.ads.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (entry.activity === activity) {
                        val handle = entry.handle
                        handle?.destroy()
                        iterator.remove()
                        loader.ads.size
                        handle.toString()
                    }
                }
                // Handle entries for the same activity are removed from the map without calling
                // destroy on them.
                val handleIterator = loader.handles.entries.iterator()
                while (handleIterator.hasNext()) {
                    val entry = handleIterator.next()
                    if (entry.value.activity === activity) {
                        handleIterator.remove()
                        val handle = entry.value.handle
                        loader.handles.size
                        handle.toString()
                    }
                }
            }
            else -> super.onActivityStarted(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (kind) {
            // After an activity starts, rereads both system ids so wallpapers changed outside the
            // app no longer match stored records.
            0 -> {
                val manager: CurrentWallpaperManager = target as CurrentWallpaperManager
                // Runs asynchronously in the manager's scope. Updating the ids lets the combined
                // flows drop records that no longer match.
                manager.scope.launch {
                    val wallpaperMonitor = manager.monitor as WallpaperMonitor
                    val controller = wallpaperMonitor.wallpaperController
                    val lockId = controller.getWallpaperId(WallpaperDestination.LockScreen)
                    manager.lockScreenId.value = lockId
                    val homeId = controller.getWallpaperId(WallpaperDestination.HomeScreen)
                    manager.homeScreenId.value = homeId
                }
            }
            3 -> {
                val manager = target as AndroidPermissionManager
                // Launched in the manager's uiScope, so the callback returns before the sync
                // finishes.
                manager.uiScope.launch {
                    manager.syncPermissions()
                }
            }
            else -> super.onActivityStopped(activity)
        }
    }
}
