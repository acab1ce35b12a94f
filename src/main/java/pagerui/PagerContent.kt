@file:JvmName("PagerContent")

package pagerui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A pager's page indicator, as the carousel specs size it (container height, dot spacing, dot
 * size): [pageCount] dots in a row, the dot of the page [state] shows (counted from [firstPage],
 * the pager page that shows page 0, modulo [pageCount] as an infinite carousel counts) drawn at
 * [selectedSize] in the content colour, the others at [dotSize], dimmed. Java's
 * `pager.PagerContentLambda` replays it in compiled form.
 */
@Composable
@JvmName("renderPager")
fun renderPager(
    modifier: Modifier,
    pageCount: Int,
    state: PagerState,
    firstPage: Int,
    height: Dp,
    spacing: Dp,
    dotSize: Dp,
    selectedSize: Dp,
    contentPadding: PaddingValues,
) {
    val selected = if (pageCount > 0) Math.floorMod(state.currentPage - firstPage, pageCount) else -1
    Row(
        modifier.padding(contentPadding).height(height),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(pageCount) { page ->
            val color = LocalContentColor.current
            Box(Modifier.size(if (page == selected) selectedSize else dotSize).background(if (page == selected) color else color.copy(alpha = 0.4f), CircleShape))
        }
    }
}
