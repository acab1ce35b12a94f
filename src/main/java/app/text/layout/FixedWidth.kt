package app.text.layout

import app.size.SizeSpec

/** A text element laid out [width] dp wide. */
data class FixedWidth(
    val width: Float,
) : SizeSpec
