package app.text.layout

/** A text element laid out [height] dp high. */
data class FixedHeight(
    val height: Float,
)
