/*
 * Holds one row of item previews for a settings list and exposes its constructor values under the
 * names the settings renderer reads.
 */
package app.debug

import app.fontsize.TextDescriber
import ui.edgefade.EdgeFadeViewState

public data class ItemPreviewRowViewState(
    public val viewSpec: SettingItemPreviewRowViewSpec,
    public val title: TextDescriber?,
    public val itemPreviews: ArrayList<Any>,
    public val currentIndex: Int,
    public val onSelectedChanged: (Int) -> Unit,
    public val scrolling: Boolean,
    public val edgeFade: EdgeFadeViewState?,
) : SettingItemSpec() {
    // The row as the settings renderer reads it.
    val layout: SettingItemPreviewRowViewSpec get() = viewSpec
    val scrollable: Boolean get() = scrolling
    /**
     * This is currentIndex unchanged; nothing here checks it against the size of itemPreviews.
     */
    val selectedIndex: Int get() = currentIndex
    /**
     * The same callback as onSelectedChanged, which receives the newly chosen index.
     */
    val onItemSelected: (Int) -> Unit get() = onSelectedChanged
    val overlay: EdgeFadeViewState? get() = edgeFade

    /** The row's items: each preview is an [ItemPreviewViewState]. */
    val items: List<ItemPreviewViewState> get() = itemPreviews.map { it as ItemPreviewViewState }
}
