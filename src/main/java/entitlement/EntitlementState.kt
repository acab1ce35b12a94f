package entitlement

/**
 * A wallpaper's entitlement state: paired with its remix in `app.wallpaper6.WallpaperState` and
 * handed to the unlock screen's `UnlockWallpaperContentResult`; no reader takes a member of it.
 */
interface EntitlementState
