package app.tabs

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import spec.TabSpec
import units.TabSize

/**
 * Heights are Dp; a null tabWidth leaves the tab width unspecified.
 */
data class Indicator(
    val tabHeight: Dp,
    val tabIndicatorHeight: Dp,
    @get:JvmName("getTabContainerHeight") val tabContainerHeight: Dp,
    val tabWidth: TabSize?
) : TabSpec() {
    companion object {
        /**
         * The tab row's default sizes: 50 dp tabs over a 6 dp indicator, in a 56 dp container, each
         * tab as wide as its label.
         */
        @JvmStatic
        fun defaultIndicatorShape(): Indicator = Indicator(50.dp, 6.dp, 56.dp, null)
    }
}
