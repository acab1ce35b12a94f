package app.playback

import androidx.compose.foundation.pager.PagerState

/**
 * A value read inside `snapshotFlow`, [kind] telling which; kind 1, the one the tree creates
 * (`app/sync/ObserveContinuation.kt`), is the page [owner] (a pager's state) is on, the index the
 * paywall tabs' collector reads back.
 */
class Action(private val owner: Any?, private val kind: Int) : () -> Int {
    override fun invoke(): Int = (owner as PagerState).currentPage
}
