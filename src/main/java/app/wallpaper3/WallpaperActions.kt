package app.wallpaper3

/** What the wallpaper screen's buttons can ask of it: download, set, open in photos ([WallpaperViewModel]). */
interface WallpaperActions
