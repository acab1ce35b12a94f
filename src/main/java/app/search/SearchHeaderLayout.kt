package app.search

import shape.SingleShape

/**
 * The search results header's measures, in dp: its padding, its height (top inset and action row
 * included), where the title starts, the row spacing, the action row's height, and the shape of
 * its search field.
 */
data class SearchHeaderLayout(
    val padding: Float,
    val height: Float,
    val titleStart: Float,
    val spacing: Float,
    val actionHeight: Float,
    val shape: SingleShape,
)
