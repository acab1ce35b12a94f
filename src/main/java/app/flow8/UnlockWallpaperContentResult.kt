package app.flow8

import app.collection.CollectionState
import app.content.id.RemixId
import app.content.id.WallpaperRemixParallax
import entitlement.EntitlementState

/**
 * Encapsulates the loaded content for the unlock wallpaper screen.
 *
 * - [wallpaper]: The wallpaper to unlock
 * - [remixId]: The remix ID
 * - [collectionState]: The collection state, if any
 * - [entitlementState]: The entitlement state
 */
data class UnlockWallpaperContentResult(
    val wallpaper: WallpaperRemixParallax,
    val remixId: RemixId,
    val collectionState: CollectionState?,
    val entitlementState: EntitlementState
)
