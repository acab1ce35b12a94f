/*
 * Checks ImageRepository.resolve for a media whose ready map holds a url only for another role.
 * The result falls back to an image of the media's blur hash, with its title as description and no
 * size. The map must report ready before resolve is called, so the test waits on its ready flag
 * first.
 */
package app.imageresolver

import action.resource.HashedImage
import action.resource.ImageHashBlur
import app.destination.ImageDestination
import app.image.ImageResource
import app.imagerole.ImageRole
import app.media.MediaHolder
import app.media.MediaId
import image.ImageViewSpec
import image.ImageViewState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.mediaMap

class ImageRepositoryTest {
    private val hash = ImageHashBlur("LKO2?U%2Tw=w]~RBVZRi};RPxuwH")

    /** A media the ready map holds no url of (in the image's role) shows its blur hash alone. */
    @Test
    fun aMediaTheMapHoldsNoUrlOfShowsItsBlurHashAlone() = runBlocking {
        val map = mediaMap(mapOf(MediaId(1) to mapOf(ImageRole.Showcase to app.image.UrlImage("https://img.example/1.png", null, null))))
        // Suspends until the lazy ready flag emits true, failing after 5 seconds, so resolve runs
        // against a filled map.
        withTimeout(5_000) { map.readyFlagLazy.value.first { it } }
        val spec = ImageViewSpec.DEFAULT

        // The map has only a Showcase url for this id, but the request asks for
        // WallpaperFeedSingle, so no url matches.
        val state = ImageRepository(map).resolve(MediaHolder(MediaId(1), "Dawn", hash), ImageRole.WallpaperFeedSingle, spec, ImageDestination.ArtistArtist)

        assertEquals(ImageViewState(ImageResource(HashedImage(hash), "Dawn", null), spec, null, null), state)
    }
}
