package app.collection

import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.CategoryType
import app.content.id.CollectionId
import app.content.id.PurchasableProductIds
import app.content.id.RemixId
import app.content.id.TopColorShade
import app.content.id.WallpaperCategory
import app.content.id.WallpaperDownloadMedia
import app.content.id.WallpaperRemixParallax
import app.content.id.WallpaperRemixPreviewImages
import app.feed.mapping.StreamSource
import app.media.MediaHolder
import app.wallpaper6.WallpaperFlowProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CollectionRepositoryTest {
    private fun remix(id: String) = WallpaperRemixParallax(
        RemixId(id), id, "Set", ArtistId("a1"), CategoryId("c1"), false, false,
        TopColorShade.Dark, WallpaperRemixPreviewImages.Empty, WallpaperDownloadMedia.Empty,
        emptyList(), false, true,
    )

    private fun category(id: String, type: CategoryType, vararg remixIds: String) = WallpaperCategory(
        CategoryId(id), "Label $id", ArtistId("a1"), MediaHolder.Empty, type, remix("p"),
        remixIds.mapTo(ArrayList()) { RemixId(it) }, emptyList(), PurchasableProductIds.PlaceHolder,
    )

    private class Source(val categories: List<Any?>, val remixes: List<Any?>) : StreamSource {
        override fun contentFlow(): Flow<*> = MutableStateFlow(remixes)
        override fun errorFlow(): Flow<*> = MutableStateFlow(null)
        override fun eventFlow(): Flow<*> = MutableStateFlow(categories)
        override fun loadingFlow(): Flow<*> = MutableStateFlow(null)
        override fun uiState(): StateFlow<*> = MutableStateFlow(categories + remixes)
    }

    @Test
    fun collectionsAreTheCollectionCategoriesWithTheirListedRemixes() = runBlocking {
        val scope = CoroutineScope(Job())
        val categories = listOf(
            category("c1", CategoryType.Collection, "r2", "r9", "r1"),
            category("c2", CategoryType.NonCollection, "r1"),
            category("c3", CategoryType.Collection, "r9"),
        )
        val repository = CollectionRepository(WallpaperFlowProvider(Source(categories, listOf(remix("r1"), remix("r2"))), scope))

        assertEquals(
            listOf(
                Collection(CollectionId("c1"), listOf(remix("r2"), remix("r1")), "Label c1"),
                Collection(CollectionId("c3"), emptyList(), "Label c3"),
            ),
            repository.collectionsFlow.first(),
        )
        scope.cancel()
    }
}
