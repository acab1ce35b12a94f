package app.feed

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

suspend fun PageCountCollector(pageState: LazyStaggeredGridState) {
    // animateScrollToItem takes the lane count multiplied by 100 as the teleport distance.
    // Animated scroll to item 0 with offset 0; up to 100 items per lane may be skipped.
    pageState.animateScrollToItem(0, 0)
}
