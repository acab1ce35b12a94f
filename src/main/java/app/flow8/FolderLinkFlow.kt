package app.flow8

import app.remix.RemixFeed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over [source] whose [kind] picks how [links] are resolved. Only the kind of a built
 * caller is written.
 */
class FolderLinkFlow(val kind: Int, val source: Flow<RemixFeed?>, val links: FolderLinkList) : Flow<List<*>> {
    override suspend fun collect(collector: FlowCollector<List<*>>) {
        when (kind) {
            // WallpaperContentCollector: the feed's remixes that the links name, in link order;
            // a link the feed doesn't hold is left out, and a null feed gives an empty list.
            4 -> source.collect { feed ->
                val remixes = feed?.remixes.orEmpty()
                collector.emit(links.ids.mapNotNull { id -> remixes.firstOrNull { it.id == id } })
            }
            else -> throw IllegalArgumentException("FolderLinkFlow kind $kind is not built")
        }
    }
}
