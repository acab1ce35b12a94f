package app.bottomsheet.state

/** Where a bottom sheet stands: hidden, collapsed to its peek height, or expanded. */
enum class SheetValue {
    Hidden,
    Collapsed,
    Expanded,
}
