/*
 * Holds an Android Drawable, possibly null, as a kind of ResourceModel.
 */
package action.resource

import android.graphics.drawable.Drawable

data class DrawableAndroidResource(val drawable: Drawable?) : ResourceModel() {

    override fun toString(): String = "DrawableAndroid(drawable=$drawable)"
}
