package app.scroll

/** Stands for the view at [index] of a scrolling list; two items at the same index are equal. */
data class ScrollItem(val index: Int)
