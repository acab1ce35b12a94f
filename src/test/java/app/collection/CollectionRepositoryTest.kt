/*
 * Checks that the repository turns the provider's categories into collections. Only
 * Collection-type categories are kept, each with the listed remixes that also exist in the remix
 * stream, in the category's order.
 */
package app.collection

import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.CategoryType
import app.content.id.CollectionId
import app.content.id.PurchasableProductIds
import app.content.id.RemixId
import app.content.id.WallpaperCategory
import app.media.MediaHolder
import app.wallpaper6.WallpaperFlowProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import app.wallpaper6.ListStreamSource
import app.wallpaper6.remix

class CollectionRepositoryTest {
    /**
     * Every category shares the same preview remix and product ids; only the id, type and listed
     * remix ids differ.
     */
    private fun category(id: String, type: CategoryType, vararg remixIds: String) = WallpaperCategory(
        CategoryId(id), "Label $id", ArtistId("a1"), MediaHolder.Empty, type, remix("p"),
        remixIds.mapTo(ArrayList()) { RemixId(it) }, emptyList(), PurchasableProductIds.PlaceHolder,
    )

    @Test
    fun collectionsAreTheCollectionCategoriesWithTheirListedRemixes() = runBlocking {
        val scope = CoroutineScope(Job())
        val categories = listOf(
            category("c1", CategoryType.Collection, "r2", "r9", "r1"),
            category("c2", CategoryType.NonCollection, "r1"),
            category("c3", CategoryType.Collection, "r9"),
        )
        val repository = CollectionRepository(WallpaperFlowProvider(ListStreamSource(categories, listOf(remix("r1"), remix("r2"))), scope))

        // c1 lists r2, r9, r1; r9 is not among the remixes given to the source, so r2 then r1
        // remain. c2 is not a collection and is dropped, and c3 stays with an empty list.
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
