package app.artist

import app.explore.ExploreHeaderPresenter
import app.explore.ExploreHeaderUpdateContinuation
import app.flow8.ArtistRepository
import feed.FeedRepository
import feed.FeedUpdate
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * A task over four captured values, picked by [kind]. Kind 3 is the explore header's state
 * ([ExploreHeaderPresenter.headerState]): the feed's latest update, held in the artist
 * repository's scope; each update first resets the header's paging
 * ([ExploreHeaderUpdateContinuation]).
 */
class TaskRunner(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            3 -> {
                val presenter = first as ExploreHeaderPresenter
                val repository = second as ArtistRepository
                val feed = fourth as FeedRepository
                feed.updates
                    .onEach(ExploreHeaderUpdateContinuation(presenter, null) as suspend (FeedUpdate?) -> Unit)
                    .stateIn(repository.scope, SharingStarted.Eagerly, null)
            }
            else -> error("TaskRunner kind $kind is not written: no caller in the build uses it")
        }
}
