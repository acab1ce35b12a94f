/*
 * Suspends while the pager state jumps, without animation, to the given page.
 */
package app.sync

import androidx.compose.foundation.pager.PagerState as SyncRepository

private suspend fun syncPage(repo: SyncRepository, page: Int) {
    repo.scrollToPage(page)
}
