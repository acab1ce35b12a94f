/*
 * Sizes a collection preview in the feed with a fixed width and height and an optional footer
 * height, and never reports itself empty.
 */
package app.collection.viewstate

import app.feed.FeedViewViewSpec
import units.DpOptional
import androidx.compose.ui.unit.Dp

data class CollectionPreviewViewSpec(
    val width: Dp,
    val height: Dp,
    val footerHeight: DpOptional?,
    override val useMaxItemSpan: Boolean?,
) : FeedViewViewSpec {
  /**
   * Reports the same value as useMaxItemSpan, including null.
   */
  override val isLoading: Boolean? = useMaxItemSpan
  override val isEmpty: Boolean = false
}
