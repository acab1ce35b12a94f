/*
 * Holds the Dp measurements for a bottom sheet's peek, optional half-expanded and expanded
 * positions.
 */
package app.bottomsheet

import androidx.compose.ui.unit.Dp

data class BottomSheetDescriptor(
    val peekHeight: Dp,
    val peekOffset: Dp,
    val halfExpandedHeight: Dp? = null,
    val expandedOffset: Dp,
)
