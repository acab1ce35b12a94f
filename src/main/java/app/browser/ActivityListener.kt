package app.browser

import android.app.Activity

/**
 * Told of an activity's lifecycle through `app.wallpaper4.WallpaperActivityCallbacks` (kind 1),
 * which passes on the activity its `onActivityStarted` event is about.
 */
interface ActivityListener {
    fun onStarted(activity: Activity)
}
