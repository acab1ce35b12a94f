/*
 * Wraps one Drawable in a holder that has no behavior of its own.
 */
package app.image3

import android.graphics.drawable.Drawable

class DrawableHolder(val drawable: Drawable)
