package shapes

import shape.ShapeKind
import shape.SizeKind

/** An image's outline: its [kind] and the size step of its corners. */
data class ImageShape(val kind: ShapeKind, val size: SizeKind)
