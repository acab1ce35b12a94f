/*
 * Connects a drawable's self-invalidation and animation scheduling back to its DrawablePainter.
 * Each invalidation increments the painter's counter state and recomputes its intrinsic size.
 * Frame runnables are posted to a shared handler or removed from it.
 */
package app.image3

import android.graphics.drawable.Drawable
import geometry.Size
import sizing.SizePacking

class DrawableCallback(
    val painter: DrawablePainter,
) : Drawable.Callback {
    /**
     * Incrementing the counter makes any draw that read it run again, and the size is read again
     * from the drawable.
     */
    override fun invalidateDrawable(who: Drawable) {
        painter.invalidateCount.value = painter.invalidateCount.value + 1
        val drawable = painter.drawable
        painter.intrinsicSize.value =
            Size(
                if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                    SizePacking.pack(drawable.intrinsicWidth, drawable.intrinsicHeight)
                } else {
                    // Both dimensions packed as NaN: the size is unknown.
                    9205357640488583168L
                },
            )
    }

    override fun scheduleDrawable(
        who: Drawable,
        what: Runnable,
        `when`: Long,
    ) {
        handler.value.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(
        who: Drawable,
        what: Runnable,
    ) {
        handler.value.removeCallbacks(what)
    }
}
