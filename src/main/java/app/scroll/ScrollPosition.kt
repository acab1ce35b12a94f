package app.scroll

/**
 * Where a scrollable list stands: at its top, somewhere in the middle, at its bottom, or not known
 * yet (before the list has been laid out).
 */
enum class ScrollPosition {
    Unknown,
    Top,
    Middle,
    Bottom,
}
