/*
 * Holds the data for one grid row; FeedGridContent uses its renderViewId as the item key.
 */
package app.feed

import androidx.compose.ui.unit.Dp
import app.feed.render.ViewNode

data class FeedRow (
    val renderViewId: String?,
    val views: List<ViewNode>,
    val paddingHorizontal: Dp
)
