/*
 * Checks that WallpaperFlowProvider pairs each category from a stream source's events with the
 * remixes named by its id list, taken from the source's content, and that the per-id lookups
 * return one remix or one category. ListStreamSource and remix from the fixtures supply the stream
 * data.
 */
package app.wallpaper6

import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.CategoryType
import app.content.id.RemixId
import app.content.id.WallpaperCategory
import app.content.id.WallpaperCategoryWithRemixes
import app.media.MediaHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class WallpaperFlowProviderTest {
    /**
     * Builds a category whose remix ids keep the order they are given in.
     */
    private fun category(id: String, vararg remixIds: String) = WallpaperCategory(
        CategoryId(id), id, ArtistId("a1"), MediaHolder.Empty, CategoryType.NonCollection, remix("p"),
        remixIds.mapTo(ArrayList()) { RemixId(it) }, emptyList(), null,
    )

    @Test
    fun categoriesArePairedWithTheirRemixesInTheCategorysOrder() = runBlocking {
        val scope = CoroutineScope(Job())
        val c1 = category("c1", "r1", "r2", "r9")
        val provider = WallpaperFlowProvider(ListStreamSource(listOf(c1, category("c2", "r3")), listOf(remix("r2"), remix("r1"))), scope)
        // c2 has no remix in the list and is dropped; r9 is unknown and left out.
        val items = (provider.itemsLazy.value as Flow<*>).first()
        // The expected list follows c1's id order, r1 then r2, although the content lists r2
        // first.
        assertEquals(listOf(WallpaperCategoryWithRemixes(c1, arrayListOf(remix("r1"), remix("r2")))), items)
        assertEquals(remix("r2"), provider.remixFlow(RemixId("r2")).first())
        assertEquals(c1, provider.itemFlow(CategoryId("c1")).first())
        // Cancels the scope the provider was built with, so any work the provider started in it
        // ends with the test.
        scope.cancel()
    }
}
