package app.ui.screen

import android.app.Activity
import android.os.Build
import android.view.WindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Screen-level helpers shared by many callers. */
object ScreenComposables {
    /**
     * Collects [flow] into [collector] in a new coroutine of [scope]; the returned job stops the
     * collection.
     */
    @JvmStatic
    fun <T> launchCollect(flow: Flow<T>, scope: CoroutineScope, collector: FlowCollector<T>): Job =
        scope.launch { flow.collect(collector) }

    /**
     * The window's size in pixels (width, height): the window manager's current bounds from
     * Android 11 on, before that the activity's display metrics.
     */
    @JvmStatic
    fun getWindowSize(windowManager: WindowManager, activity: Activity): Pair<Int, Int> =
        if (Build.VERSION.SDK_INT >= 30) {
            windowManager.currentWindowMetrics.bounds.let { it.width() to it.height() }
        } else {
            activity.resources.displayMetrics.let { it.widthPixels to it.heightPixels }
        }
}
