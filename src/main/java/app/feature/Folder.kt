package app.feature

import app.content.id.FolderId
import app.media.MediaHolder

/**
 * A folder of wallpapers, shown by its cover image.
 */
data class Folder(
    val id: FolderId,
    val cover: MediaHolder,
)
