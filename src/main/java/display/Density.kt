package display

import android.content.Context

/**
 * The screen's density: converts a size in pixels to dp (what `WindowMetricsProvider` measures the
 * window and the system bars with; the DI hands it in as its `DisplayMetricsSource`).
 */
class Density(private val context: Context) {
    /** [px] pixels in dp, at the display metrics' current density. */
    fun toDp(px: Int): Float = px / context.resources.displayMetrics.density
}
