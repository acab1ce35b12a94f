package app.ui.compose2

/**
 * Where the search field's expand animation has ended: faded out to the expanded search, or back
 * to the hidden state.
 */
internal enum class ExpandState {
    Expanded,
    Hidden,
}
