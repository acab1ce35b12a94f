/*
 * Checks how a collection purchasable is built from a wallpaper category: the id, product ids and
 * label carry over, and a category without product ids is refused with an argument error.
 */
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
import app.media.MediaHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CollectionPurchasableTest {
    private val remix = WallpaperRemixParallax(
        RemixId("r1"), "Remix", "Set", ArtistId("a1"), CategoryId("c1"), false, false,
        TopColorShade.Dark, WallpaperRemixPreviewImages.Empty, WallpaperDownloadMedia.Empty,
        listOf("r1"), false, true,
    )

    /**
     * Builds a category with id c1 and label Autumn; only its type and product ids vary between
     * tests.
     */
    private fun category(type: CategoryType, ids: PurchasableProductIds?) =
        WallpaperCategory(CategoryId("c1"), "Autumn", ArtistId("a1"), MediaHolder.Empty, type, remix, arrayListOf(remix.id), emptyList(), ids)

    @Test
    fun takesTheCollectionIdLabelAndProductIdsOfItsCategory() {
        val purchasable = CollectionPurchasable(category(CategoryType.Collection, PurchasableProductIds.PlaceHolder))
        // The category id c1 becomes CollectionId c1, and its label Autumn becomes the
        // purchasable's label.
        assertEquals(CollectionPurchasable(CollectionId("c1"), PurchasableProductIds.PlaceHolder, "Autumn"), purchasable)
    }

    @Test
    fun categoryWithoutProductIdsIsRefused() {
        val error = assertThrows(IllegalArgumentException::class.java) { CollectionPurchasable(category(CategoryType.Singles, null)) }
        // The message ends with the category id and type, here Singles.
        assertTrue(error.message!!.endsWith("(category.id=CategoryId(name=c1), categoryType=Singles)"))
    }
}
