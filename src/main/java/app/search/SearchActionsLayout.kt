package app.search

/**
 * Where the search filters' action buttons sit, in dp: the padding at the row's edge, the spacing
 * of the row, the width the buttons take (it shrinks as they slide out), the gap between two
 * buttons and the padding after the last.
 */
data class SearchActionsLayout(
    val edgePadding: Float,
    val spacing: Float,
    val width: Float,
    val buttonSpacing: Float,
    val endPadding: Float,
)
