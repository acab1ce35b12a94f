package app.text.layout

import app.size.SizeSpec

/** A text element laid out as wide as its content. */
class FlexibleSize : SizeSpec {
    override fun equals(other: Any?): Boolean = other is FlexibleSize

    override fun hashCode(): Int = FlexibleSize::class.hashCode()
}
