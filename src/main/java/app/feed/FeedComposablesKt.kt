/*
 * Lays out a scrolling feed of view nodes in Compose, with an optional top bar drawn over it.
 * renderWithState unpacks a FeedViewState into renderContent, which works out offsets, animated
 * padding and insets, then calls feedScreen, which picks a staggered grid (renderPagedFeed) or a
 * row-based grid (renderFeedList). The row path first groups views into FeedRow items, pairing
 * views and giving full-span views their own row, then draws each row through renderFeedGrid. Both
 * paths restore a starting scroll position, scroll to the top on each scrollToTop emission, and
 * can report visible views to a listener, holding reports back while a scroll is in progress.
 */
@file:JvmName("FeedComposablesKt")

package app.feed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import units.DpOptional
import app.spacer.SpacerViewState
import app.feed.render.ItemSorter as FeedViewsVisibleListener
import app.feed.render.renderView as RenderView
import app.feed.render.ViewState as TopBarSpec
import app.feed.render.ViewNode
import app.feed.render.ViewVisibleState as VisibleView
import app.render.Render
import app.render.RenderViewIdFactory as ViewKeyProvider
import app.theme.ColorToken
import app.ui.color.FeedColors
import app.ui.color.resolveColor as colorOf
import app.ui.modifier.insetsPadding
import app.ui.modifier.thenIf
import app.ui.offset.ContentOffsetProvider
import app.ui.offset.TopBarOffsetProvider
import app.ui.topbar.TopBar
import app.ui.topbar.TopBarShadow
import app.ui.topbar.actionHandler
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.grid.itemsIndexed
import app.feed.FeedState as FeedLayoutParams
import app.feed.FeedViewViewSpec as FeedItemLayout
import app.feed.FeedViewViewSpecDefault as FeedFlags
import app.scroll.ScrollPosition
import kotlin.math.roundToInt

/**
 * Preset flag instances exposed to Java as static fields; the two differ only in the second
 * constructor argument.
 */
@JvmField
val DEFAULT_FLAGS = FeedFlags(true, false)
@JvmField
val ALL_FLAGS = FeedFlags(true, true)

@Composable
fun feedScreen(
  render: Render,
  feedViewSpec: FeedViewSpec,
  views: List<ViewNode>,
  viewsVisibleListener: FeedViewsVisibleListener?,
  scrollToTop: SharedFlow<Unit>,
  layoutParams: FeedLayoutParams?,
  modifier: Modifier,
) {
  // renderPagedFeed takes modifier before layoutParams, unlike renderFeedList, so the two calls
  // pass the same values in a different order.
  if (feedViewSpec.staggeredGrid) {
    renderPagedFeed(render, feedViewSpec, views, viewsVisibleListener, scrollToTop, modifier, layoutParams)
  } else {
    renderFeedList(render, feedViewSpec, views, viewsVisibleListener, scrollToTop, layoutParams, modifier)
  }
}

@Composable
fun renderWithState(
  render: Render,
  viewState: FeedViewState,
  modifier: Modifier = Modifier,
  topBarOffset: TopBarOffsetProvider? = null,
  contentOffset: ContentOffsetProvider? = null,
  shadowAlpha: Float = 1f,
) {
  renderContent(
    render,
    viewState.toolbar,
    viewState.statusBarColor,
    viewState.applyStatusBarOffsetForToolbar,
    viewState.feedViewSpec,
    viewState.views,
    viewState.viewsVisibleListener,
    viewState.scrollToTop,
    viewState.feedState,
    modifier,
    viewState.messageBarHeight,
    topBarOffset,
    contentOffset,
    shadowAlpha,
  )
}

@Composable
@JvmName("renderContent")
fun renderContent(
  render: Render,
  topBar: TopBarSpec?,
  topBarColor: ColorToken?,
  applyInsets: Boolean,
  feedViewSpec: FeedViewSpec,
  views: List<ViewNode>,
  viewsVisibleListener: FeedViewsVisibleListener?,
  scrollToTop: SharedFlow<Unit>,
  layoutParams: FeedLayoutParams?,
  modifier: Modifier,
  topPadding: Dp,
  topBarOffset: TopBarOffsetProvider?,
  contentOffset: ContentOffsetProvider?,
  shadowAlpha: Float,
) {
  // An explicit topBarOffset wins; otherwise the provider comes from FeedSavers.feedSaver.current,
  // and with neither the top bar stays at y = 0.
  val topBarOffsetProvider = topBarOffset ?: FeedSavers.feedSaver.current as TopBarOffsetProvider?
  val topOffset = topBarOffsetProvider?.let { it.offset().roundToInt() }
  val topBarIntOffset = if (topOffset != null) IntOffset(0, topOffset.toInt()) else IntOffset(0, 0)
  val bottomOffset = contentOffset?.let { it.offset().roundToInt() }
  // Without a content offset provider the content sits at y = 0 even if the top bar is shifted, so
  // the two move independently.
  val contentIntOffset = if (bottomOffset != null) IntOffset(0, bottomOffset.toInt()) else topBarIntOffset.copy(y = 0)

  // Changes to topPadding animate over 500 ms and changes to offsetYAnimated over 250 ms, rather
  // than jumping.
  val animatedTopPadding by animateDpAsState(topPadding, tween(durationMillis = 500))
  val animatedOffset by animateDpAsState(feedViewSpec.offsetYAnimated, tween(durationMillis = 250))

  // Insets padding goes only on the top bar; the feed content does not get it.
  val insetsModifier = if (applyInsets) Modifier.insetsPadding(render.insets()) else Modifier
  val topBarModifier = insetsModifier.offset { topBarIntOffset }

  val clickAction = feedViewSpec.backgroundAction?.let { render.actionHandler().rememberAction(it) }

  // Modifier order matters here: both offsets move the whole content, and because clickable and
  // background come after the padding, the click area and background colour sit inside the
  // animated top padding.
  val contentModifier = Modifier
    .offset { contentIntOffset }
    .offset(y = animatedOffset)
    .padding(top = animatedTopPadding)
    .thenIf(clickAction != null) { clickable { clickAction?.invoke() } }
    .background(colorOf(FeedColors.BACKGROUND), RectangleShape)

  // The feed is composed first and the top bar after it, so the top bar and its shadow draw over
  // the feed.
  Box(modifier.fillMaxSize()) {
    feedScreen(render, feedViewSpec, views, viewsVisibleListener, scrollToTop, layoutParams, contentModifier)

    if (topBar != null) {
      TopBar(render, topBar, topBarModifier, false)
      // The shadow uses the top bar colour when one is given, the default shadow when only insets
      // apply, and no shadow otherwise.
      if (topBarColor != null) {
        TopBarShadow(render, color = colorOf(topBarColor), alpha = shadowAlpha)
      } else if (applyInsets) {
        TopBarShadow(render, alpha = shadowAlpha)
      }
    }
  }
}

@Composable
fun observeScrollState(
  state: LazyStaggeredGridState,
  onChange: (Boolean) -> Unit,
) {
  // Reduces the scroll position to one Boolean, true once the first visible item is past index 0,
  // so the collector below sees only changes of that flag and not every scroll pixel.
  val scrolled = remember(state) { derivedStateOf { state.firstVisibleItemIndex > 0 } }
  // Keyed on a constant, so the collection starts once and runs as long as this call stays in the
  // composition.
  LaunchedEffect(true) {
    snapshotFlow { scrolled.value }.collect { onChange(it) }
  }
}

@Composable
fun renderFeedGrid(
  render: Render,
  feedViewSpec: FeedViewSpec,
  row: FeedRow,
  lazyGridState: LazyGridState,
) {
  val modifier = Modifier.padding(horizontal = row.paddingHorizontal)
  val views = row.views

  // A one-view row is drawn at the full row width; any other count is split into equal-width cells
  // by renderViewList.
  if (views.size == 1) {
    renderSingleView(render, views[0], row.renderViewId, lazyGridState, modifier)
  } else {
    renderViewList(render, feedViewSpec, views, row.renderViewId, lazyGridState, modifier)
  }
}

@Composable
fun renderViewList(
  render: Render,
  feedViewSpec: FeedViewSpec,
  views: List<ViewNode>,
  key: String?,
  lazyGridState: LazyGridState,
  modifier: Modifier,
) {
  // An empty row draws nothing, not even an empty Row.
  if (views.isEmpty()) return

  Row(
    modifier,
    horizontalArrangement = Arrangement.spacedBy(feedViewSpec.itemSpacingHorizontal),
    verticalAlignment = Alignment.Top,
  ) {
    for (view in views) {
      // weight(1f) on every cell gives each view the same share of the row width after spacing, so
      // a view paired with a spacer takes half.
      val itemModifier = Modifier.weight(1f)
      // Views are registered only when the row has an id from the key factory.
      if (key != null) {
        render.viewRegistry.register(view)
      }
      RenderView(render, view, itemModifier, Alignment.Center)
    }
  }
}

@Composable
fun renderSingleView(
  render: Render,
  view: ViewNode,
  key: String?,
  lazyGridState: LazyGridState,
  modifier: Modifier,
) {
  if (key != null) {
    render.viewRegistry.register(view)
  }
  RenderView(render, view, modifier, Alignment.Center)
}

@Composable
fun renderPagedFeed(
  render: Render,
  feedViewSpec: FeedViewSpec,
  views: List<ViewNode>,
  viewsVisibleListener: FeedViewsVisibleListener?,
  scrollToTop: SharedFlow<Unit>,
  modifier: Modifier,
  layoutParams: FeedLayoutParams?,
) {
  // Throws IllegalArgumentException on an empty list, so callers must not route an empty feed
  // here.
  require(views.isNotEmpty()) { "Views must not be empty" }

  val spacing = render.defaultViewSpec.spacing
  val onLoadMore = layoutParams?.pagingViewEventSink
  val defaultPageSize = layoutParams?.pagingDefaultPageSize
  val initialPosition = layoutParams?.initialFeedScrollState
  val onStateCreated = layoutParams?.lastScrollStateUpdateSink
  val onScrollChanged = layoutParams?.feedScrollPositionUpdateSink

  // Starts at the saved first visible index and offset, or at the top when no saved state is
  // given.
  val state = rememberLazyStaggeredGridState(initialPosition?.firstVisibleItemIndex ?: 0, initialPosition?.firstVisibleItemScrollOffset ?: 0)
  // Reports the scroll state once when this effect first runs and again whenever the sink changes.
  DisposableEffect(onStateCreated) {
    onStateCreated?.invoke(FeedScrollState(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset))
    onDispose { }
  }

  val scope = rememberCoroutineScope()
  LaunchedEffect(scrollToTop) {
    // Each scroll runs in its own coroutine, so a long animation does not hold up the collection
    // of the next scrollToTop emission.
    scrollToTop.collect { scope.launch { state.animateScrollToItem(0) } }
  }

  // Full-span views stretch across all columns; every other view takes a single lane.
  val spanOf = { index: Int ->
    if (views[index].hasFullSpan()) StaggeredGridItemSpan.FullLine else StaggeredGridItemSpan.SingleLane
  }
  // Content type is the view state class, so the grid reuses item compositions only between views
  // of the same state type.
  val contentTypeOf = { index: Int -> views[index].viewState.javaClass }
  val keyProvider = render.renderViewIdFactory
  val keyOf = { index: Int -> keyProvider.createItem(views[index], index) }

  LazyVerticalStaggeredGrid(
    columns = StaggeredGridCells.Fixed(feedViewSpec.columns),
    modifier = modifier,
    state = state,
    verticalItemSpacing = spacing,
    horizontalArrangement = Arrangement.spacedBy(spacing),
  ) {
    items(views.size, key = keyOf, contentType = contentTypeOf, span = spanOf) { index ->
      RenderView(render, views[index], Modifier)
    }
  }

  if (viewsVisibleListener != null) {
    trackViewsVisibility(state, views, scope, viewsVisibleListener)
  }

  if (onLoadMore != null) {
    // Throws if paging is enabled without a default page size, since the threshold is derived from
    // it.
    requireNotNull(defaultPageSize) { "defaultPageSize must not be null" }
    // Load the next page once fewer than a third of a page remains below the viewport
    val threshold = defaultPageSize / 3
    // Example: page size 30 gives threshold 10; with 50 items in total this turns true once the
    // last visible index reaches 40. Integer division makes the threshold 0 for page sizes below
    // 3.
    val shouldLoadMore = remember {
      derivedStateOf {
        val layoutInfo = state.layoutInfo
        // With no visible items the last index counts as 0.
        val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        lastVisible >= layoutInfo.totalItemsCount - threshold
      }
    }
    LaunchedEffect(true) {
      // The sink gets an event for each change of the flag, both into and out of the load zone,
      // carrying the new value.
      snapshotFlow { shouldLoadMore.value }.collect { onLoadMore(LoadMoreEvent(it)) }
    }
  }

  if (onScrollChanged != null) {
    // The sink is told Middle once the first visible item is past index 0, and Top while it is at
    // index 0.
    observeScrollState(state) { onScrollChanged(if (it) ScrollPosition.Middle else ScrollPosition.Top) }
  }
}

@Composable
fun renderFeedList(
  render: Render,
  feedViewSpec: FeedViewSpec,
  views: List<ViewNode>,
  viewsVisibleListener: FeedViewsVisibleListener?,
  scrollToTop: SharedFlow<Unit>,
  layoutParams: FeedLayoutParams?,
  modifier: Modifier,
) {
  require(views.isNotEmpty()) { "Views must not be empty" }

  val initialPosition = layoutParams?.initialFeedScrollState
  val onStateCreated = layoutParams?.lastScrollStateUpdateSink

  val state = rememberLazyGridState(initialPosition?.firstVisibleItemIndex ?: 0, initialPosition?.firstVisibleItemScrollOffset ?: 0)
  DisposableEffect(onStateCreated) {
    onStateCreated?.invoke(FeedScrollState(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset))
    onDispose { }
  }

  val scope = rememberCoroutineScope()
  LaunchedEffect(scrollToTop) {
    scrollToTop.collect { scope.launch { state.animateScrollToItem(0) } }
  }

  val keyProvider = render.renderViewIdFactory
  val rows = ArrayList<FeedRow>()
  val pending = ArrayList<ViewNode>()
  val rowSpacing = feedViewSpec.itemSpacingVertical
  // A spacer as tall as the vertical row spacing, used only to fill the empty half of a row that
  // has a single view.
  val spacer = ViewNode(SpacerViewState(height = DpOptional(rowSpacing.value)))

  // Full-span views get a row of their own, the rest are paired two per row
  for (view in views) {
    val allowSingleItemRows = feedViewSpec.stretchDanglingNonMaxSpanItems
    var padding = feedViewSpec.paddingHorizontal
    if (view.hasFullSpan()) {
      // Any half-filled pair is closed off before a full-span view, so views stay in feed order.
      // Example: A, B, C(full), D gives rows [A, B], [C], then [D] or [D, spacer].
      addRow(pending, allowSingleItemRows, spacer, padding, rows, keyProvider)
      // Only a full-span view can drop the horizontal padding; paired rows always use the feed
      // padding.
      if (view.hasNoPadding()) {
        padding = 0.dp
      }
      rows.add(FeedRow(keyProvider.getTitle(view, rows.size), listOf(view), padding))
      pending.clear()
      continue
    }
    pending.add(view)
    // Rows hold at most two views; a pair is emitted as soon as the second one arrives.
    if (pending.size == 2) {
      val rowViews = pending.toList()
      rows.add(FeedRow(keyProvider.getRowTitle(rows.size, rowViews), rowViews, padding))
      pending.clear()
    }
  }
  // Flushes a view left over after the loop; addRow does nothing when nothing is pending.
  addRow(pending, feedViewSpec.stretchDanglingNonMaxSpanItems, spacer, feedViewSpec.paddingHorizontal, rows, keyProvider)

  if (viewsVisibleListener != null) {
    renderVisibleViews(state, rows, scope, viewsVisibleListener)
  }

  LazyVerticalGrid(
    columns = GridCells.Fixed(feedViewSpec.columns),
    modifier = modifier.fillMaxSize(),
    state = state,
    verticalArrangement = Arrangement.spacedBy(rowSpacing),
  ) {
    // Each FeedRow is one grid item, keyed by its row id or, when that is null, by its position.
    itemsIndexed(rows, key = { index, row -> row.renderViewId ?: index }) { _, row ->
      renderFeedGrid(render, feedViewSpec, row, state)
    }
  }
}

@Composable
fun renderVisibleViews(
  state: LazyGridState,
  rows: ArrayList<FeedRow>,
  scope: CoroutineScope,
  viewsVisibleListener: FeedViewsVisibleListener,
) {
  // Remembered across recompositions, so a restarted collection does not report a first and last
  // index that were already reported.
  val lastRange = remember { mutableStateOf(Pair(-1, -1)) }
  val reportedViews = remember { mutableStateOf<List<VisibleView>?>(null) }
  val pendingViews = remember { mutableStateOf<List<VisibleView>?>(null) }

  val visibleViews = snapshotFlow { visibleGridViews(state, rows) }.distinctUntilChanged()
  LaunchedEffect(visibleViews) {
    visibleViews.collect { views ->
      val range = (views.firstOrNull()?.visibleIndex ?: -1) to (views.lastOrNull()?.visibleIndex ?: -1)
      // Only changes to the first or last position are reported; a change of ids inside the same
      // range is dropped.
      if (range == lastRange.value) return@collect
      lastRange.value = range
      // While a scroll is in progress only the latest visible list is kept, replacing any earlier
      // pending one.
      if (state.isScrollInProgress) {
        pendingViews.value = views
      } else {
        reportedViews.value = views
        viewsVisibleListener.onItemsChanged(views)
      }
    }
  }

  val isScrolling = state.isScrollInProgress
  // Runs each time the scrolling flag flips; when a scroll ends, the held-back list is reported
  // once and then cleared.
  DisposableEffect(isScrolling) {
    val pending = pendingViews.value
    if (!isScrolling && pending != null) {
      pendingViews.value = null
      scope.launch { viewsVisibleListener.onItemsChanged(pending) }
    }
    onDispose { }
  }
}

@Composable
fun trackViewsVisibility(
  state: LazyStaggeredGridState,
  views: List<ViewNode>,
  scope: CoroutineScope,
  viewsVisibleListener: FeedViewsVisibleListener,
) {
  // Same reporting scheme as renderVisibleViews, applied to the staggered grid's item indices.
  val lastRange = remember { mutableStateOf(Pair(-1, -1)) }
  val reportedViews = remember { mutableStateOf<List<VisibleView>?>(null) }
  val pendingViews = remember { mutableStateOf<List<VisibleView>?>(null) }

  val visibleViews = snapshotFlow { visibleStaggeredViews(state, views) }.distinctUntilChanged()
  LaunchedEffect(visibleViews) {
    visibleViews.collect { visible ->
      val range = (visible.firstOrNull()?.visibleIndex ?: -1) to (visible.lastOrNull()?.visibleIndex ?: -1)
      if (range == lastRange.value) return@collect
      lastRange.value = range
      if (state.isScrollInProgress) {
        pendingViews.value = visible
      } else {
        reportedViews.value = visible
        viewsVisibleListener.onItemsChanged(visible)
      }
    }
  }

  val isScrolling = state.isScrollInProgress
  DisposableEffect(isScrolling) {
    val pending = pendingViews.value
    if (!isScrolling && pending != null) {
      pendingViews.value = null
      scope.launch { viewsVisibleListener.onItemsChanged(pending) }
    }
    onDispose { }
  }
}

fun visibleGridViews(state: LazyGridState, rows: ArrayList<FeedRow>): ArrayList<VisibleView> {
  val layoutInfo = state.layoutInfo
  val result = ArrayList<VisibleView>()
  var position = 0
  for (item in layoutInfo.visibleItemsInfo) {
    // Positions here count views, not rows, starting at 1. The count starts from the views in the
    // rows above, so it is relative to the feed rather than to the viewport. With the first two
    // paired rows visible, the positions are 1 through 4.
    position = rows.subList(0, item.index).sumOf { it.views.size }
    for (view in rows[item.index].views) {
      result.add(VisibleView(++position, view.viewState.viewId()))
    }
  }
  return result
}

fun visibleStaggeredViews(state: LazyStaggeredGridState, views: List<ViewNode>): ArrayList<VisibleView> {
  val layoutInfo = state.layoutInfo
  val result = ArrayList<VisibleView>()
  for (item in layoutInfo.visibleItemsInfo) {
    val index = item.index
    // Positions here are the grid item indices themselves, starting at 0, unlike the 1-based view
    // counts in visibleGridViews.
    result.add(VisibleView(index, views[index].viewState.viewId()))
  }
  return result
}

fun addRow(
  pending: ArrayList<ViewNode>,
  allowSingleItemRows: Boolean,
  spacer: ViewNode,
  horizontalPadding: Dp,
  rows: ArrayList<FeedRow>,
  keyProvider: ViewKeyProvider,
) {
  // Nothing is added for an empty pending list.
  if (pending.isEmpty()) return

  // Copies the pending views so the row is unaffected when the caller clears the pending list.
  val views = pending.toList()
  val row = if (!allowSingleItemRows && views.size == 1) {
    // A lone view is paired with a spacer so it keeps half the width
    val padded = views + spacer
    FeedRow(keyProvider.getRowTitle(rows.size, padded), padded, horizontalPadding)
  } else {
    // When single-view rows are allowed, a lone view makes a one-view row, which renderFeedGrid
    // draws at full width.
    FeedRow(keyProvider.getRowTitle(rows.size, views), views, horizontalPadding)
  }
  // The pending list is left as it is; clearing it is up to the caller.
  rows.add(row)
}

fun ViewNode.hasNoPadding(): Boolean {
  // Anything other than a FeedItemLayout whose flag is exactly true, including a null spec, counts
  // as false.
  val layout = viewSpec
  return layout != null && layout is FeedItemLayout && layout.useZeroFeedPadding == true
}

fun ViewNode.hasFullSpan(): Boolean {
  // Same test as hasNoPadding, on the span flag: only a FeedItemLayout with useMaxItemSpan true
  // counts as full span.
  val layout = viewSpec
  return layout != null && layout is FeedItemLayout && layout.useMaxItemSpan == true
}
