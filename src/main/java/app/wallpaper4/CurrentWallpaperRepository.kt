package app.wallpaper4

/**
 * What the app knows of the wallpapers now on the lock and home screens; implemented by
 * [CurrentWallpaperManager], whose flows and `trackWallpaperChange` callers reach by that type.
 */
interface CurrentWallpaperRepository
