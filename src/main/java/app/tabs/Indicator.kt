package app.tabs

import androidx.compose.ui.unit.Dp
import spec.TabSpec
import units.TabSize

/**
 * Heights are Dp; a null tabWidth leaves the tab width unspecified.
 */
data class Indicator(
    val tabHeight: Dp,
    val tabIndicatorHeight: Dp,
    val tabContainerHeight: Dp,
    val tabWidth: TabSize?
) : TabSpec()
