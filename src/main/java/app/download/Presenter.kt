package app.download

/**
 * A holder of state that screens observe (the wallpaper downloader's progress).
 */
interface Presenter
