package app.flows

import app.destination.ImageDestination
import app.feed.FeedViewState
import app.folder.EmptyFolderState
import app.folder.FolderHeader
import app.folder.FolderViewModel
import app.remix.RemixFeed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * A screen's state combined from a fixed array of [flows] for its [owner] (the view model that
 * builds it); [kind] selects what each combination of the flows' latest values emits.
 *
 * Kind 12 (`app.folder.FolderViewModel`): the navigator's ready flag, the folder's content, the
 * message bar's message, the fade colour, the tracked user id, the feed's selection and the theme,
 * in that order. It emits [EmptyFolderState] while the folder's content has not been received, and
 * then the [FolderHeader] the folder scaffold draws: the content's remixes as wallpaper pages in the
 * feed the view model's screen composer assembles (no toolbar state: nothing in the tree builds one).
 */
class CombinedStateFlow(
    val kind: Int,
    val flows: Array<Flow<*>>,
    val owner: Any,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            12 -> combine(flows.asList()) { values ->
                val folder = values[1]
                if (folder == null) {
                    EmptyFolderState
                } else {
                    val composer = (owner as FolderViewModel).downloadRepository
                    val mapper = composer.collectionItemMapper
                    val pages = (folder as RemixFeed).remixes.map { mapper.wallpaperPage(it, false, ImageDestination.HomeWallpaper, true, it.id) }
                    FolderHeader(null, FolderHeader.Folder(folder), composer.buildFeedState(pages, false, mapper.zeroSpacer()).viewState as FeedViewState)
                }
            }.collect(collector)
            else -> throw IllegalArgumentException("Unknown CombinedStateFlow kind: $kind")
        }
    }
}
