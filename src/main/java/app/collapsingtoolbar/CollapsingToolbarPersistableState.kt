/*
 * Holds a collapsing toolbar's height, vertical offset and scroll strategy name as one value.
 */
package app.collapsingtoolbar

internal data class CollapsingToolbarPersistableState(val height: Int, val offsetY: Int, val scrollStrategy: String)
