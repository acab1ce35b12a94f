/*
 * Immutable button spec bundling view, icon, label, shape and event handler, compared and hashed
 * by value over all five fields.
 */
package app.ui.spec

import app.fontsize.TextDescriber
import app.feed.render.EventDispatch
import app.image.IconRes
import shape.SingleShape

class GoogleSpec(
    val viewSpec: ViewSpec,
    val image: IconRes,
    val label: TextDescriber,
    val shapeSpec: SingleShape,
    val viewEventHandler: EventDispatch
) : ButtonSpec {
    /**
     * Two specs are equal only if every field is equal, checked in declaration order and stopping
     * at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoogleSpec) return false

        if (viewSpec != other.viewSpec) return false
        if (image != other.image) return false
        if (label != other.label) return false
        if (shapeSpec != other.shapeSpec) return false
        if (viewEventHandler != other.viewEventHandler) return false

        return true
    }

    /**
     * Folds the five field hashes in the order equals checks them, multiplying by 31 each step, so
     * equal specs always hash alike.
     */
    override fun hashCode(): Int {
        var result = viewSpec.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + shapeSpec.hashCode()
        result = 31 * result + viewEventHandler.hashCode()
        return result
    }

    override fun toString(): String {
        // The text starts with "Google" rather than the class name, followed by every field.
        return "Google(viewSpec=$viewSpec, image=$image, label=$label, shapeSpec=$shapeSpec, viewEventHandler=$viewEventHandler)"
    }
}
