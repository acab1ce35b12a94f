package app.wallpaper6

import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.RemixId
import app.content.id.TopColorShade
import app.content.id.WallpaperDownloadMedia
import app.content.id.WallpaperRemixParallax
import app.content.id.WallpaperRemixPreviewImages
import app.feed.mapping.StreamSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A remix of category c1 by artist a1, named by its id. */
fun remix(id: String) = WallpaperRemixParallax(
    RemixId(id), id, "Set", ArtistId("a1"), CategoryId("c1"), false, false,
    TopColorShade.Dark, WallpaperRemixPreviewImages.Empty, WallpaperDownloadMedia.Empty,
    emptyList(), false, true,
)

/** A stream source holding [categories] as its events and [remixes] as its content. */
class ListStreamSource(val categories: List<Any?>, val remixes: List<Any?>) : StreamSource {
    override fun contentFlow(): Flow<*> = MutableStateFlow(remixes)
    override fun errorFlow(): Flow<*> = MutableStateFlow(null)
    override fun eventFlow(): Flow<*> = MutableStateFlow(categories)
    override fun loadingFlow(): Flow<*> = MutableStateFlow(emptyList<Any?>())
    override fun uiState(): StateFlow<*> = MutableStateFlow(categories + remixes)
}
