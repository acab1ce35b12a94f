package app.device

import android.app.Activity
import android.os.Build
import android.view.WindowManager

/**
 * The current window's size in pixels (width to height): the window manager's metrics where the
 * platform has them (API 30+), else the activity's display metrics.
 */
fun windowSize(windowManager: WindowManager, activity: Activity): Pair<Int, Int> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val bounds = windowManager.currentWindowMetrics.bounds
        bounds.width() to bounds.height()
    } else {
        val metrics = activity.resources.displayMetrics
        metrics.widthPixels to metrics.heightPixels
    }
