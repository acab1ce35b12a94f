/*
 * Checks two rules of WallpaperCategory. Building a Collection category without purchasable
 * product ids throws IllegalArgumentException naming the id, and equality compares the category id
 * alone, ignoring label and type.
 */
package app.content.id

import app.media.MediaHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class WallpaperCategoryTest {
    /**
     * One remix is shared by every category built here. It is passed whole and also listed by its
     * id in each category's id list.
     */
    private val remix = WallpaperRemixParallax(
        RemixId("r1"), "Remix", "Set", ArtistId("a1"), CategoryId("c1"), false, false,
        TopColorShade.Dark, WallpaperRemixPreviewImages.Empty, WallpaperDownloadMedia.Empty,
        listOf("r1"), false, true,
    )

    /**
     * Every field except id, type, product ids and label is fixed, so each test changes only what
     * its rule depends on.
     */
    private fun category(id: String, type: CategoryType, ids: PurchasableProductIds?, label: String = "Label") =
        WallpaperCategory(CategoryId(id), label, ArtistId("a1"), MediaHolder.Empty, type, remix, arrayListOf(remix.id), emptyList(), ids)

    @Test
    fun collectionWithoutProductIdsIsRejected() {
        val error = assertThrows(IllegalArgumentException::class.java) { category("c1", CategoryType.Collection, null) }
        assertEquals("Collection category \"c1\" must have purchasableProductIds", error.message)
        // Other kinds need no product ids; a collection with them is accepted.
        category("c2", CategoryType.Singles, null)
        category("c3", CategoryType.Collection, PurchasableProductIds.PlaceHolder)
    }

    @Test
    fun categoriesAreEqualByTheirIdAlone() {
        val a = category("c1", CategoryType.NonCollection, null, "One")
        assertEquals(a, category("c1", CategoryType.Singles, null, "Two"))
        assertNotEquals(a, category("c2", CategoryType.NonCollection, null, "One"))
    }
}
