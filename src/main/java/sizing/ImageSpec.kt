package sizing

import shapes.ImageShape

/** An image shown [size] dp square in [shape]. */
data class ImageSpec(val size: Int, val shape: ImageShape)
