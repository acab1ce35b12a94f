package sizing

/** The window images are measured against: its width in pixels. */
data class SizingContext(val windowWidthPx: Int)
