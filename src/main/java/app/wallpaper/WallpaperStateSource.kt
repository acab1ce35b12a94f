package app.wallpaper

/**
 * Where `app.wallpaper4.CurrentWallpaperManager` reads the system's wallpaper state from; the
 * implementation is `app.wallpaper2.WallpaperMonitor` (the manager casts to it).
 */
interface WallpaperStateSource
