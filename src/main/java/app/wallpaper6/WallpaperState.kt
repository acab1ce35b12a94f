/*
 * Pairs a wallpaper remix with its entitlement state, which may be null.
 */
package app.wallpaper6

import app.content.id.WallpaperRemixParallax
import entitlement.EntitlementState

data class WallpaperState(val wallpaper: WallpaperRemixParallax, val entitlementState: EntitlementState?)
