/*
 * Checks the two orderings that ComparatorByKey's argument selects. Kind 0 orders remixes by id
 * name ascending. Another kind, 1 here, orders artist weights heaviest first. The companion remix
 * builder is shared with other tests in the package and varies only the id name.
 */
package app.flow8

import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.RemixId
import app.content.id.TopColorShade
import app.content.id.WallpaperDownloadMedia
import app.content.id.WallpaperRemixParallax
import app.content.id.WallpaperRemixPreviewImages
import org.junit.Assert.assertEquals
import org.junit.Test

class ComparatorByKeyTest {
    companion object {
        fun remix(name: String) = WallpaperRemixParallax(
            RemixId(name), "Remix", "Set", ArtistId("a1"), CategoryId("c1"), false, false,
            TopColorShade.Dark, WallpaperRemixPreviewImages.Empty, WallpaperDownloadMedia.Empty,
            listOf(name), false, true,
        )
    }

    @Test
    fun kindZeroSortsRemixesByIdNameAscending() {
        val sorted = listOf(remix("c"), remix("a"), remix("b")).sortedWith(ComparatorByKey(0))
        assertEquals(listOf("a", "b", "c"), sorted.map { it.id.name })
    }

    @Test
    fun otherKindsSortArtistWeightsHeaviestFirst() {
        // The weights 0.5, 2.0 and 1.0 sort heaviest first to y (2.0), z (1.0), then x (0.5).
        val weights = listOf(ArtistWeight(ArtistId("x"), 0.5), ArtistWeight(ArtistId("y"), 2.0), ArtistWeight(ArtistId("z"), 1.0))
        assertEquals(listOf("y", "z", "x"), weights.sortedWith(ComparatorByKey(1)).map { it.artistId.name })
    }
}
