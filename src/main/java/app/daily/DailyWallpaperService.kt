/*
 * Declares DailyWallpaperService as a class with no members or state.
 */
package app.daily

class DailyWallpaperService
