package upload

import shape.ShapeSize
import shape.ShapeStyle
import shape.SingleShape

/**
 * The shape the app's cards and buttons are drawn in (the DI builds it with no arguments; the
 * paywall's buttons and the artist mapper ask it for their shape).
 */
class Uploader {
    /** Rounded on all corners, the medium step (the value is not in the tree: the plainest reading). */
    fun shape(): SingleShape = SingleShape(ShapeStyle.ALL_CORNERS, ShapeSize.MEDIUM)
}
