/*
 * When invoked as a suspending block, jumps the pager to page id without animation; the scope
 * argument is unused.
 */
package app.tabs

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState as StateSource

class ViewStateCollector(
    private val stateManager: StateSource,
    private val id: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stateManager.scrollToPage(id)
    }
}
