package app.debug

import app.fontsize.TextDescriber
import ui.edgefade.EdgeFadeViewState

/**
 * currentIndex should point into itemPreviews; onSelectedChanged receives the newly chosen index.
 */
public data class ItemPreviewRowViewState(
    public val viewSpec: SettingItemPreviewRowViewSpec,
    public val title: TextDescriber?,
    public val itemPreviews: ArrayList<Any>,
    public val currentIndex: Int,
    public val onSelectedChanged: (Int) -> Unit,
    public val scrolling: Boolean,
    public val edgeFade: EdgeFadeViewState?,
) : SettingItemSpec()
