/*
 * A highlight entry that shows an upgrade image under a label, with light status-bar icons by
 * default.
 */
package app.highlights

import app.image.IconRes

data class PanelsPlusHighlight(
    val upgradePanelsPlusImage: IconRes,
    val label: String,
    override val useDarkStatusBarIcons: Boolean = false,
) : HighlightItem
