package app.feed

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope

// Animates the feed grid back to its first item.
class FeedScrollToTopCoroutine(val state: LazyGridState) : suspend (CoroutineScope) -> Unit {
    /**
     * Always scrolls to the first item with animation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        state.animateScrollToItem(0)
    }
}
