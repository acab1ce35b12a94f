/*
 * Runs FeedMapper, a FlowCollector that maps NetworkContent into feed items, for kinds 0, 1 and 2,
 * and captures the list it emits downstream. Kind 0 yields ArtistItems, kind 1 yields FeatureItems
 * built from folders, and kind 2 yields the wallpapers' remixes followed by WallpaperCategory
 * entries. Image and collection mapping is delegated to the ContentMapper of the ProtoWriter
 * owner. That mapper is stubbed here to wrap ids directly, so expected values can be built the
 * same way.
 */
package app.feed.mapping

import app.artist3.ArtistItem
import app.content.id.CategoryId
import app.content.id.CategoryType
import app.content.id.CollectionId
import app.content.id.RemixId
import app.content.id.WallpaperCategory
import app.wallpaper6.remix
import app.feature.FeatureItem
import app.media.MediaHolder
import app.media.MediaId
import app.network.model.NetworkArtist
import app.network.model.NetworkCategory
import app.network.model.NetworkContent
import app.network.model.NetworkFolder
import app.network.model.NetworkMedia
import app.network.model.NetworkPurchasableProductIds
import app.network.model.NetworkWallpaper
import app.network.model.NetworkWallpaperPreviews
import app.network.model.NetworkWallpaperDownloadMedia
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedMapperTest {
    private val owner = object : ProtoWriter {
        override val mapper = object : ContentMapper {
            // Keeps only the media id and the given name; the third value is null.
            override fun toImage(image: NetworkMedia, name: String) = MediaHolder(MediaId(image.id), name, null)
            // A wallpaper maps to remix of its id, which the assertions rebuild with the same
            // call.
            override fun toCollection(collection: NetworkWallpaper) = remix(collection.id)
        }
    }

    private fun map(kind: Int, content: NetworkContent?): List<Any> {
        var out: List<Any>? = null
        // Keeps the last list emitted; map throws a NullPointerException at out!! if nothing is
        // emitted.
        val sink = FlowCollector<List<Any>> { out = it }
        runBlocking { FeedMapper(sink, owner, kind).emit(content) }
        return out!!
    }

    private val content = NetworkContent(
        artists = listOf(NetworkArtist("ann", "Ann", NetworkMedia(1), categoryIds = listOf("Collection-a", "Singles-a", "other"))),
        folders = listOf(NetworkFolder("f", "Folder", null, NetworkMedia(2), NetworkMedia(3), listOf("w1"))),
        collections = listOf(wallpaper("w1"), wallpaper("w2")),
        categories = listOf(
            NetworkCategory("k1", "Kept", "ann", "w2", "Collection", NetworkMedia(4), listOf("w1", "w2"), purchasableProductIds = NetworkPurchasableProductIds("p1", "p2", "ent")),
            NetworkCategory("k2", "Orphan", "ann", "missing", "Singles", NetworkMedia(5)),
        ),
    )

    /**
     * Every wallpaper shares the same field values apart from the id, which is used twice.
     */
    private fun wallpaper(id: String) = NetworkWallpaper(id, emptyList(), id, "Set", "ann", "k1", false, false, "Dark", false, true, NetworkWallpaperDownloadMedia(15, 1080, 1920, 1, 2), NetworkWallpaperPreviews(listOf(NetworkMedia(3))))

    @Test
    fun mapsArtistsFoldersAndCollections() {
        val artist = map(0, content).single() as ArtistItem
        assertEquals("Ann", artist.name)
        assertEquals(listOf(CollectionId("Collection-a")), artist.collectionIds)
        assertEquals(CategoryId("Singles-a"), artist.singleCategory)

        val folder = map(1, content).single() as FeatureItem
        // The cover is the folder's second NetworkMedia, id 3, and not the first, id 2.
        assertEquals(MediaId(3), folder.coverImage.mediaId)
        // The folder lists wallpaper w1, yet the mapped item's remixIds is empty.
        assertTrue(folder.remixIds.isEmpty())

        // The wallpapers' remixes first, then only the categories whose preview wallpaper is in the content.
        val items = map(2, content)
        assertEquals(listOf(remix("w1"), remix("w2")), items.take(2))
        val category = items.drop(2).single() as WallpaperCategory
        assertEquals(CategoryType.Collection, category.categoryType)
        assertEquals(remix("w2"), category.previewRemix)
        // The category's wallpaper ids become RemixIds in their listed order.
        assertEquals(arrayListOf(RemixId("w1"), RemixId("w2")), category.remixIds)
        // Of the three purchasable ids, the second becomes the Google Play product id and the
        // third the RevenueCat entitlement id.
        assertEquals("p2", category.purchasableProductIds!!.googlePlayProductId.productId)
        assertEquals("ent", category.purchasableProductIds!!.revenueCatEntitlementId)
    }

    @Test
    fun nullContentEmitsEmptyAndNoCollectionsStayNull() {
        // Null content still emits, as an empty list.
        assertTrue(map(2, null).isEmpty())
        // An artist with no Collection- category gets collectionIds as null rather than an empty
        // list.
        val plain = content.copy(artists = listOf(NetworkArtist("b", "B", NetworkMedia(1), categoryIds = listOf("other"))))
        assertNull((map(0, plain).single() as ArtistItem).collectionIds)
    }

    @Test(expected = IllegalArgumentException::class)
    fun twoSinglesCategoriesFail() {
        // Two Singles- categories on one artist are rejected with IllegalArgumentException.
        map(0, content.copy(artists = listOf(NetworkArtist("b", "B", NetworkMedia(1), categoryIds = listOf("Singles-1", "Singles-2")))))
    }
}
