package style

import shape.ShapeSpec
import shape.SingleShape

/**
 * The look a wallpaper tile's shared UI config starts from; only its [shape] is read. Its values
 * are not in the tree: the default is the plain shape (SingleShape's default rectangle).
 */
class Style(val shape: ShapeSpec) {
    companion object {
        @JvmField val DEFAULT = Style(SingleShape.SHAPE_SERIALIZER.value as ShapeSpec)
    }
}
