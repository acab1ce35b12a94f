/*
 * Paints an Android Drawable through the Painter API and keeps two observable states. The first is
 * an invalidation counter that DrawableCallback increments and onDraw reads. The second is the
 * intrinsic size reported to callers. attach installs the callback, shows the drawable and starts
 * it when it is animatable, and detach and release undo these steps in reverse order. Each draw
 * sets the drawable's bounds to the current draw size and draws inside a save/restore pair.
 */
package app.image3

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import drawing.DrawScopeHolder
import geometry.Size
import graphics.Alignment
import graphics.androidCanvas
import layout.LayoutDirection
import painting.Painter
import runtime.IntState
import runtime.LifecycleAware
import runtime.MutableValueState
import runtime.RecompositionUtils
import runtime.StatePolicies
import sizing.SizePacking
import kotlin.math.roundToInt

public class DrawablePainter(
    public val drawable: Drawable,
) : Painter(),
    LifecycleAware {
    internal val invalidateCount: IntState = RecompositionUtils.intStateOf(0)

    internal val intrinsicSize: MutableValueState<Size> =
        RecompositionUtils.stateOf(
            Size(
                if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                    SizePacking.pack(drawable.intrinsicWidth, drawable.intrinsicHeight)
                } else {
                    // Both dimensions packed as NaN: the size is unknown.
                    9205357640488583168L
                },
            ),
            StatePolicies.equalityPolicy,
        )

    /**
     * Built lazily on the first attach, and the same instance is reused on every later attach.
     */
    private val callback: Lazy<Drawable.Callback> =
        lazy {
            DrawableCallback(this)
        }

    init {
        // Gives the drawable its natural bounds from the start when both dimensions are known, and
        // onDraw later replaces them with the draw size.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun release() {
        detach()
    }

    override fun applyAlpha(alpha: Float) {
        // Maps alpha from 0..1 to 0..255. For example, 0.5 gives 127.5, which rounds to 128.
        // Values outside the range are clamped to 0 or 255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
    }

    override fun detach() {
        if (drawable is Animatable) {
            drawable.stop()
        }
        drawable.setVisible(false, false)
        // The callback is cleared last so the drawable stops forwarding invalidations and
        // scheduling to this painter once it is hidden.
        drawable.callback = null
    }

    override fun applyColorFilter(colorFilter: Alignment?) {
        drawable.colorFilter = colorFilter?.nativeFilter
    }

    override fun attach() {
        // The callback is set before setVisible and start, so any invalidation or frame scheduling
        // they trigger reaches this painter.
        drawable.callback = callback.value
        drawable.setVisible(true, true)
        if (drawable is Animatable) {
            drawable.start()
        }
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            },
        )
    }

    /**
     * Reads the state, so callers observe the size changes that DrawableCallback writes.
     */
    override fun packedIntrinsicSize(): Long = intrinsicSize.value.packedValue

    override fun onDraw(drawScope: DrawScopeHolder) {
        with(drawScope.canvasScope) {
            val canvas = drawContext.canvas

            // Read the invalidation counter so this will set up invalidation.
            invalidateCount.value

            // Convert size to int pixels by rounding.
            val width = size.width
            val height = size.height
            // Bounds follow the draw size on every frame. For example, a 99.6 x 50.4 area gives
            // bounds 0, 0, 100, 50.
            drawable.setBounds(0, 0, width.roundToInt(), height.roundToInt())

            // Call drawable.draw()
            try {
                // Saving first and restoring in finally keeps canvas changes made by the drawable
                // out of later drawing, even when draw throws.
                canvas.save()
                drawable.draw(canvas.androidCanvas)
            } finally {
                canvas.restore()
            }
        }
    }
}
