package app.folder

import app.content.id.FolderId
import kotlinx.coroutines.flow.Flow

/** The folders' content as it changes (ArtistScreenController prefetches a folder's images from it). */
interface ArtistStateHolderRepository {
    fun observeFolder(id: FolderId): Flow<Any?>
}
