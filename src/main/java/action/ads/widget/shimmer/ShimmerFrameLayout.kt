/*
 * Draws an animated shimmer over the layout's children. Construction turns the XML attributes, or
 * defaults when there are none, into a config that `setShimmer` applies to the shared drawable:
 * its blend mode, shader, a new animator and the layer type. `dispatchDraw` paints the drawable
 * after the children, and `onLayout` keeps it the size of the view. Attaching the view starts the
 * drawable's animation and detaching cancels it. The drawable's callback is this view, and
 * `verifyDrawable` accepts it, so the drawable's invalidations redraw the view.
 */
package action.ads.widget.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

import com.telmeto.R

import ui.theme.dimens.ColorAttributesReader
import ui.theme.dimens.DimensConfig
import ui.theme.dimens.FirstDimensionHolder
import ui.theme.dimens.ShimmerDrawable

class ShimmerFrameLayout : FrameLayout {
    val maskPaint = Paint()
    val shimmerDrawable = ShimmerDrawable()

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        // Clears the will-not-draw flag that FrameLayout sets by default, so the view is treated
        // as one that draws.
        setWillNotDraw(false)
        // Set before any `setShimmer` call, so that the drawable's `invalidateSelf` reaches this
        // view.
        shimmerDrawable.callback = this

        // Without attributes the default builder is used.
        if (attrs == null) {
            setShimmer(FirstDimensionHolder().updateGradient())
            return
        }

        val typedArray =
            context.obtainStyledAttributes(
                attrs, R.styleable.ShimmerFrameLayout,
                0, 0
            )

        try {
            // Attribute 4 selects the color builder instead of the default one.
            val useColorBuilder = typedArray.hasValue(4) && typedArray.getBoolean(4, false)

            val builder =
                (if (useColorBuilder) ColorAttributesReader() else FirstDimensionHolder())
                    .applyAttributes(typedArray)

            // `applyAttributes` may give null, and then `setShimmer` throws instead of leaving the
            // drawable unconfigured.
            setShimmer(builder?.updateGradient())
        } finally {
            typedArray.recycle()
        }
    }

    fun setShimmer(shimmer: DimensConfig?) {
        requireNotNull(shimmer) { "Given null shimmer" }
        val drawable = shimmerDrawable
        drawable.shimmer = shimmer
        // With `alphaMask`, DST_IN keeps the children's pixels, scaled by the shimmer's alpha.
        // Otherwise SRC_IN paints the shimmer only where the children already drew.
        val mode = if (drawable.shimmer!!.alphaMask) PorterDuff.Mode.DST_IN else PorterDuff.Mode.SRC_IN
        drawable.shimmerPaint.setXfermode(PorterDuffXfermode(mode))
        drawable.updateShader()
        val current = drawable.shimmer
        if (current != null) {
            // Recreate the animator, keeping it running if it was running.
            val previous = drawable.valueAnimator
            // The running state is read before `cancel`, so that the replacement animator resumes
            // only if the old one was started.
            val started = if (previous != null) {
                val wasStarted = previous.isStarted
                previous.cancel()
                previous.removeAllUpdateListeners()
                wasStarted
            } else {
                false
            }
            // The animated value goes past 1 by `repeatDelay / animationDuration`, and the
            // duration is lengthened by `repeatDelay`, so the stretch past 1 covers the delay
            // between sweeps.
            val animator = ValueAnimator.ofFloat(0.0f, current.repeatDelay / current.animationDuration + 1.0f)
            animator.setRepeatMode(current.repeatMode)
            animator.setRepeatCount(current.repeatCount)
            animator.setDuration(current.animationDuration + current.repeatDelay)
            animator.addUpdateListener(drawable.updateListener)
            if (started) {
                animator.start()
            }
            drawable.valueAnimator = animator
        }
        drawable.invalidateSelf()
        // The mode chosen above blends against what is already drawn, and a hardware layer gives
        // that blending the view's own buffer.
        if (shimmer.useHardwareLayer) {
            setLayerType(LAYER_TYPE_HARDWARE, maskPaint)
        } else {
            setLayerType(LAYER_TYPE_NONE, null)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Drawn after `super`, so the blend mode acts on the children's finished pixels.
        shimmerDrawable.draw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shimmerDrawable.startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val animator = shimmerDrawable.valueAnimator
        if (animator != null && animator.isStarted) {
            animator.cancel()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = width
        val height = height
        shimmerDrawable.setBounds(0, 0, width, height)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Without this check, the drawable's invalidations would not be accepted by the view.
        return super.verifyDrawable(who) || who == shimmerDrawable
    }
}
