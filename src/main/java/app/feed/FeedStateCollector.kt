/*
 * Each scrollToTop emission launches a separate FeedScrollToTopCoroutine in the captured scope, so
 * collection never waits for the animation to finish.
 */
package app.feed

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

// Collects scroll-to-top requests for as long as the coroutine lives.
class FeedStateCollector(
    val scrollToTop: SharedFlow<Unit>,
    val scope: CoroutineScope,
    val state: LazyGridState
) : suspend (CoroutineScope) -> Nothing {
    /**
     * Returns Nothing because collecting a SharedFlow never completes; only cancellation ends it.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): Nothing {
        scrollToTop.collect { scope.launch(block = FeedScrollToTopCoroutine(state)) }
    }
}
