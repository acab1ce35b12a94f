/*
 * Shows the drawables that an image load reports in an ImageView, and runs any Animatable drawable
 * only while the observed lifecycle is started. All three load callbacks go through setDrawable,
 * which stops the outgoing animation, swaps the drawable and then applies the isStarted flag.
 * onStart and onStop flip that flag and apply it to whatever drawable is current.
 */
package app.image2

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

public class ImageViewLifecycleTarget(public val imageView: ImageView) : DefaultLifecycleObserver,
    DrawableCallback {

    public var isStarted: Boolean = false

    override fun onLoadStarted(drawable: Drawable?) {
        setDrawable(drawable)
    }

    override fun onLoadFailed(drawable: Drawable?) {
        setDrawable(drawable)
    }

    override fun onResourceReady(drawable: Drawable?) {
        setDrawable(drawable)
    }

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    public fun updateAnimation() {
        val drawable = imageView.drawable as? Animatable ?: return
        if (isStarted) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }

    public fun setDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    /**
     * Equality and hash depend only on the wrapped ImageView, so two targets for the same view
     * count as one in sets and maps.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is ImageViewLifecycleTarget && imageView == other.imageView

    override fun hashCode(): Int = imageView.hashCode()
}
