/*
 * Describes a tab row: an Indicator spec, its tabs, the starting index, and optional container and
 * indicator colour tokens, passing 2 to the parent. toString lists every property under the label
 * Indicator.
 */
package app.tabs

import app.theme.ColorToken
import app.tabs.TabsSpec as CollectionScreenState

data class TabsState(
    val viewSpec: Indicator,
    override val tabs: List<TabViewState>,
    override val initialIndex: Int,
    val containerColorToken: ColorToken?,
    val indicatorColorToken: ColorToken?
) : CollectionScreenState(2) {

    override fun toString(): String =
        "Indicator(viewSpec=" + viewSpec + ", tabs=" + tabs + ", initialIndex=" + initialIndex +
            ", containerColorToken=" + containerColorToken + ", indicatorColorToken=" + indicatorColorToken + ")"
}
