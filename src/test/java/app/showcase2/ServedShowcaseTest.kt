/*
 * Starts a `ServedApp` and waits up to ten seconds for the remix feed to hold remixes. It opens
 * the showcase of one served remix and collects the view model's flow until the state holds
 * images. It then checks that the image's success resource is the served url and that its loading
 * resource is the blur hash with the wallpaper's label.
 */
package app.showcase2

import action.resource.HashedImage
import action.resource.ImageHashBlur
import app.content.id.RemixId
import app.image.ImageResource
import app.image.ImageStates
import action.resource.UrlImage
import app.remix.RemixFeedSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.application.MainApplication
import testing.ServedApp
import testing.openShowcase
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ServedShowcaseTest {
    /**
     * The served app is closed in `tearDown`, after the scope is cancelled so the collector stops
     * first.
     */
    private val app = ServedApp()
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() {
        scope.cancel()
        app.close()
    }

    /**
     * A served wallpaper's showcase page shows its served preview: with the media map ready, the preview's
     * served url, its blur hash (described by the wallpaper's label) shown while it loads.
     */
    @Test
    fun aServedWallpapersShowcaseShowsItsServedPreview() {
        val koin = app.start()
        // `first` skips null updates and empty remix lists. `withTimeout` throws if none arrives
        // within ten seconds.
        val feed = runBlocking { withTimeout(10_000) { koin.get<RemixFeedSource>().updates.first { !it?.remixes.isNullOrEmpty() } } }!!
        // `first` throws `NoSuchElementException` if the served feed lacks this id.
        val viewModel = openShowcase(koin, feed.remixes.first { it.id == RemixId("w~1001") })
        val states = mutableListOf<Any?>()
        scope.launch { viewModel.flow().collect { states.add(it) } }

        settle { (states.lastOrNull() as? ShowcaseState)?.images?.isNotEmpty() == true }
        // `getValue` throws if the images map has no entry for the remix.
        val image = (states.last() as ShowcaseState).images.getValue(RemixId("w~1001")).image as ImageStates
        assertEquals(UrlImage("https://img.example/1491149101.png"), (image.success as ImageResource).resource)
        // The loading resource carries the hashed blur and the wallpaper's label, with null as its
        // third value.
        assertEquals(ImageResource(HashedImage(ImageHashBlur("LKO2?U%2Tw=w]~RBVZRi};RPxuwH")), "Dawn", null), image.loading)
    }
}
