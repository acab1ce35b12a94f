/*
 * Prefetches content for the leading sections of the artist screen once the controller is
 * connected. It waits for the first non-null sections value, then starts a fetch for each of the
 * first ten sections based on its type: a remix observation, a collection load, or, for a
 * highlights section, the exhibit links plus its first folder and first artist highlight. Remix
 * and folder observations keep collecting in the controller's scope after this function returns.
 */
package app.flow8

import app.flowext.collectIn
import app.highlights.ArtistHighlight
import app.highlights.FolderHighlight
import app.sections.CollectionSection
import app.sections.HighlightsSection
import app.sections.RemixSection
import app.sections.SectionList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

class ItemDispatchJob(
    private val controller: ArtistScreenController,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        controller.waitForConnection()
        // Suspends until sections emits a non-null value and takes only that one, so later section
        // lists do not start a new prefetch.
        val holder = (controller.resources.sections.value as Flow<*>).filterNotNull().first()
        val nodes = (holder as SectionList).items
        // Read once and shared by every fetch below, along with the section's index in the list.
        val settledState = controller.settledState
        // Only the first ten sections are prefetched.
        nodes.take(10).forEachIndexed { index, item ->
            val scope = controller.scope
            if (item is RemixSection) {
                val remixId = item.remix.id
                controller.repository.observeRemix(remixId)
                    .onEach { controller.onRemixLoaded(it, settledState, index) }
                    .collectIn(scope, PrefetchHandlers.remix)
            } else if (item is CollectionSection) {
                val collectionId = item.collection.id
                controller.loadContent(collectionId, settledState, index)
            } else if (item is HighlightsSection) {
                val highlights = item.highlights
                for (node in highlights.highlights) {
                    controller.handleExhibitLink(node)
                }
                // Only the first folder highlight and the first artist highlight are prefetched;
                // any others in the same section are only passed to handleExhibitLink.
                val folderHighlight = highlights.highlights.filterIsInstance<FolderHighlight>()
                    .firstOrNull()
                if (folderHighlight != null) {
                    val folderId = folderHighlight.folder.id
                    controller.remixSource.observeFolder(folderId)
                        .onEach { controller.onFolderLoaded(it, settledState, index) }
                        .collectIn(scope, PrefetchHandlers.folder)
                }
                val artistHighlight = item.highlights.highlights.filterIsInstance<ArtistHighlight>()
                    .firstOrNull()
                if (artistHighlight != null) {
                    val artistId = artistHighlight.artist.id
                    controller.loadArtist(artistId, settledState, index)
                }
            }
        }
    }
}
