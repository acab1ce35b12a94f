package app.folder

import app.content.id.FolderId
import app.content.id.WallpaperRemixParallax
import app.feature.FeatureItem
import app.feed.mapping.StreamSource
import app.remix.RemixFeed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The folders' content, by folder, from the app's content stream [source]: its folders (the
 * [FeatureItem]s of its `errorFlow`, FeedMapper kind 1) and its remixes (`contentFlow`). A
 * folder's content is the feed of the remixes it names, its wallpapers then its remixes, in its
 * order; null while the content holds no such folder.
 */
class FolderContentStore(private val source: StreamSource) : FolderStore, ArtistStateHolderRepository {
    @Suppress("UNCHECKED_CAST")
    override fun observeFolder(id: FolderId): Flow<Any?> = combine(source.errorFlow(), source.contentFlow()) { folders, remixes ->
        (folders as List<FeatureItem>?).orEmpty().firstOrNull { it.id == id }?.let { folder ->
            val names = folder.wallpaperIds.map { it.name } + folder.remixIds.map { it.name }
            val served = (remixes as List<WallpaperRemixParallax>?).orEmpty()
            RemixFeed(names.mapNotNull { name -> served.firstOrNull { it.id.name == name } })
        }
    }
}
