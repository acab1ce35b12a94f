/*
 * Everything needed to render a feed, from its spec and view nodes to its toolbar, status-bar
 * settings and scroll-to-top signal. The secondary constructor normalizes raw arguments: a null
 * scrollToTop becomes a new MutableSharedFlow, and the status-bar offset flag is fixed to true.
 * The height is 0 dp when mask has bit 512 set, and otherwise is the given float in dp, so 48f
 * with mask 0 gives 48.dp.
 */
package app.feed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.feed.render.ViewState as FeedRenderable
import app.feed.render.ItemSorter
import app.feed.render.ViewNode
import app.feed.render.ViewId
import app.theme.ColorToken
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Each instance built without a scrollToTop flow gets its own MutableSharedFlow, so two such
 * states compare unequal even when all other fields match.
 */
data class FeedViewState (
    val feedViewSpec: FeedViewSpec,
    val views: List<ViewNode>,
    val viewsVisibleListener: ItemSorter?,
    val toolbar: FeedRenderable? = null,
    val statusBarColor: ColorToken? = null,
    val applyStatusBarOffsetForToolbar: Boolean = true,
    val scrollToTop: SharedFlow<Unit> = MutableSharedFlow(),
    val tag: String? = null,
    val feedState: FeedState? = null,
    val messageBarHeight: Dp = 0.dp,
) : FeedRenderable {
    /**
     * Returns null, so the feed state carries no ViewId of its own.
     */
    override fun viewId(): ViewId? = null

    /**
     * The compiled `$default` form decompiled Java calls (the status-bar offset flag not passed):
     * the bits of [mask] above 2 take a parameter's default, bit 9 the message bar's height.
     */
    constructor(
        feedViewSpec: FeedViewSpec,
        views: List<ViewNode>,
        viewsVisibleListener: ItemSorter?,
        toolbar: FeedRenderable?,
        statusBarColor: ColorToken?,
        scrollToTop: SharedFlow<Unit>?,
        tag: String?,
        feedState: FeedState?,
        messageBarHeight: Float,
        mask: Int,
    ) : this(
        feedViewSpec,
        views,
        viewsVisibleListener,
        toolbar,
        statusBarColor,
        true,
        scrollToTop ?: MutableSharedFlow(),
        tag,
        feedState,
        if (mask and 512 != 0) 0.dp else messageBarHeight.dp,
    )
}
