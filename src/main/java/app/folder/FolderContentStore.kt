package app.folder

import app.content.id.FolderId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The folders' content the app holds, by folder: null for a folder whose content has not been
 * received (no file of the tree loads it).
 */
class FolderContentStore : FolderStore, ArtistStateHolderRepository {
    private val folders = MutableStateFlow<Map<FolderId, Any?>>(emptyMap())

    override fun observeFolder(id: FolderId): Flow<Any?> = folders.map { it[id] }
}
