/*
 * Maps each upstream value to the value the downstream collector receives, and mode decides how
 * the value is read.
 */
package app.flow8

import app.content.id.RemixId
import app.content.id.WallpaperRemixParallax
import kotlinx.coroutines.flow.FlowCollector

class ContentFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val remixId: RemixId,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Mode 0 expects WallpaperContentResult values. Any other mode expects a list of remixes,
        // so a value of the other kind fails the cast.
        when (mode) {
            0 -> {
                value as WallpaperContentResult
                val wallpaper = value.wallpaper
                val entitlementState = value.wallpaperState?.entitlementState
                // This is null unless both the wallpaper and its entitlement state are present, so
                // downstream sees null while either one is missing.
                val unlockEntitlement =
                    if (wallpaper != null && entitlementState != null) {
                        UnlockWallpaperContentResult(
                            wallpaper,
                            remixId,
                            value.collectionState,
                            entitlementState
                        )
                    } else {
                        null
                    }
                downstream.emit(unlockEntitlement)
            }
            else -> {
                value as List<WallpaperRemixParallax>
                // This is null when no remix in the list has the given id; if several match, the
                // earliest one wins.
                val firstOrNull = value.firstOrNull { it.id == remixId }
                downstream.emit(firstOrNull)
            }
        }
    }
}
