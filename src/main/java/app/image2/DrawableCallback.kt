package app.image2

import android.graphics.drawable.Drawable

/**
 * Receives the drawable of each step of an image load: the placeholder when it starts, the error
 * drawable when it fails, and the result when it is ready.
 */
interface DrawableCallback {
    fun onLoadStarted(drawable: Drawable?)

    fun onLoadFailed(drawable: Drawable?)

    fun onResourceReady(drawable: Drawable?)
}
