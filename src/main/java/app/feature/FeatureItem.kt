package app.feature

import app.content.id.FolderId
import app.content.id.RemixId
import app.content.id.WallpaperId
import app.media.MediaHolder

/** A featured folder of the feed: its images, the wallpapers and remixes it holds, its texts. */
data class FeatureItem(
    val id: FolderId,
    val image: MediaHolder,
    val coverImage: MediaHolder,
    val wallpaperIds: List<WallpaperId>,
    val remixIds: List<RemixId>,
    val name: String,
    val description: String?,
)
