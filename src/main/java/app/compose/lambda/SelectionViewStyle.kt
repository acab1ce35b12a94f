package app.compose.lambda

/** How a selection item ([SelectionViewState]) draws its selected mark. */
enum class SelectionViewStyle {
    /** A radio button: the default style. */
    Radio,
}
