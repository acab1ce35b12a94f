/*
 * Declares LiveWallpaperPreview as a class with no members, state or constructor parameters.
 */
package app.live

class LiveWallpaperPreview
