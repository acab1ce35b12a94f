package layout

/** Padding of a tile's content in dp: start, top, end and bottom, compared by value. */
data class Insets(val start: Float, val top: Float, val end: Float, val bottom: Float)
