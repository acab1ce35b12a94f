/*
 * Measures the current activity's window and system bar insets, converts them to dp through the
 * density and publishes them as a WindowFrame state flow. The frame flow is built lazily on first
 * read from live measurements. createWindowFrame accepts an override for each part and measures
 * only the parts left null. Bar heights come from window metrics on API 30 and above. Otherwise
 * they come from root view insets, then system dimension resources, then fixed dp defaults. Every
 * measurement looks the activity up again and throws NullPointerException when none is found.
 */
package app.ui.windowing

import android.os.Build
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui3.ActivityLifecycleObserver
import app.ui.screen.ScreenComposables
import display.Density
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import proto.ActivityLookup as ActivityUtils
import androidx.compose.ui.unit.Dp

class WindowMetricsProvider(
    private val activityHolder: ActivityLifecycleObserver,
    private val density: Density,
) : WindowStateSource {
    /**
     * Starts false and is handed out as mutable, so callers set visibility directly.
     */
    private val visibleFlow: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    override fun getVisibleState(): MutableStateFlow<Boolean> = visibleFlow

    /** The frame state, made from the window as it is measured when first read. */
    val windowSizeLazy = lazy { MutableStateFlow(createWindowFrame(null, null, null, null)) }
    /**
     * The first call measures the window and creates the flow, and later calls return that same
     * flow.
     */
    override fun getFrameState(): StateFlow<WindowFrame> = windowSizeLazy.value

    /**
     * For example, createWindowFrame(null, null, 1080, null) keeps 1080 px as the width but
     * measures the height and both bar heights. Dp overrides are used through their raw value.
     */
    fun createWindowFrame(
        remainingStatusBarHeight: Dp?,
        remainingNavigationBarHeight: Dp?,
        remainingWindowWidth: Int?,
        remainingWindowHeight: Int?,
    ): WindowFrame {
        val statusBarHeight = remainingStatusBarHeight?.value ?: getStatusBarHeight()
        val navigationBarHeight = remainingNavigationBarHeight?.value ?: getNavigationBarHeight()

        // windowSize here is still the property, because the local of that name is declared below.
        // Each access measures the window again, so two null sizes mean two measurements.
        var width = remainingWindowWidth ?: windowSize.first
        var height = remainingWindowHeight ?: windowSize.second
        val windowSize = WindowSize(
            density.toDp(width),
            density.toDp(height),
            width,
            height,
        )
        return WindowFrame(
            WindowInsets2(
                statusBarHeight,
                navigationBarHeight
            ), windowSize
        )
    }

    /**
     * Both arguments resolve the activity separately, and each throws when the lookup returns
     * null.
     */
    val windowSize: Pair<Int, Int>
        get() = ScreenComposables.getWindowSize(
            ActivityUtils.find(activityHolder)!!.windowManager,
            ActivityUtils.find(activityHolder)!!
        )

    fun getNavigationBarHeight(): Float {
        val activity = ActivityUtils.find(activityHolder)!!
        val sdkInt = Build.VERSION.SDK_INT
        return if (sdkInt >= 30) {
            val windowManager = activity.windowManager
            // Window metrics are only available from Android 11 on
            if (sdkInt < 30) {
                TODO("Not supported on pre-Android 11.")
            }
            // The bottom inset of the navigation bars is in pixels and is converted to dp.
            density.toDp(
                windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.navigationBars()).bottom
            )
        } else {
            // Root insets are null while the decor view is unattached, so the system dimension
            // resource is tried next.
            ViewCompat.getRootWindowInsets(activity.window.decorView)
                ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom
                ?.let { density.toDp(it) }
                ?: activity.let { activity ->
                    val resources = activity.resources
                    // getIdentifier returns 0 when the resource is absent, which selects the fixed
                    // 48 dp fallback.
                    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    // The fallback height is already in dp
                    if (resourceId > 0) density.toDp(resources.getDimensionPixelSize(resourceId)) else 48f
                }
        }
    }

    fun getStatusBarHeight(): Float {
        val activity = ActivityUtils.find(activityHolder)!!
        val sdkInt = Build.VERSION.SDK_INT
        return if (sdkInt >= 30) {
            val windowManager = activity.windowManager
            // Window metrics are only available from Android 11 on
            if (sdkInt < 30) {
                TODO("Not supported on pre-Android 11.")
            }
            // The top inset of the status bars is in pixels and is converted to dp.
            density.toDp(
                windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.statusBars()).top
            )
        } else {
            val decorView = activity.window.decorView
            (ViewCompat.getRootWindowInsets(decorView)
                ?.getInsets(WindowInsetsCompat.Type.statusBars())?.top
                ?.let { density.toDp(it) }
                ?: activity.let { activity ->
                    val resources = activity.resources
                    // As with the navigation bar, a missing resource gives id 0 and the fixed 24
                    // dp fallback is used.
                    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                    // The fallback height is already in dp
                    if (resourceId > 0) density.toDp(resources.getDimensionPixelSize(resourceId)) else 24f
                })
        }
    }
}
