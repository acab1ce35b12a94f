/*
 * Declares WallpaperApplier, an empty class with no members or state.
 */
package app.wallpaper

class WallpaperApplier
