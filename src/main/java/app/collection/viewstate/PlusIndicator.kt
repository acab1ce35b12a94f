package app.collection.viewstate

import androidx.compose.ui.unit.dp

/**
 * The Plus badge on a collection preview ([CollectionPreviewViewState.plusIndicator]): its tint, its
 * alignment and padding in the preview, and the action a click runs (the mapper that builds it,
 * `app/artist/WallpaperViewStateMapper.kt`, names it `app.ui.state.PlusIndicatorState(color,
 * alignment, padding, action)`). The tree gives no types for the four values.
 */
data class PlusIndicator(
    val color: Any?,
    val alignment: Any?,
    val padding: Any?,
    val action: Any?,
) {
    companion object {
        /** The badge's inset from the preview's corner, the mapper's alignment and padding alike. */
        val DEFAULT_INSET = 8.dp
    }
}
