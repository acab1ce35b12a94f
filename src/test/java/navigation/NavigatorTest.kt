/*
 * Starts a served app whose remote-config defaults name a highlight artist missing from the served
 * content and a wallpaper of the week that is present. It keeps signalling a config change until
 * the explore feed emits a section with highlights. The test checks that only the wallpaper
 * highlight survives. tearDown clears the defaults on the global Remote Config instance and closes
 * the app.
 */
package navigation

import app.content.id.RemixId
import app.flow14.FlowProvider
import app.highlights.WallpaperHighlight
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import feed.FeedRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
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
import sections.ViewSpec
import telmeto.application.MainApplication
import testing.ServedApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class NavigatorTest {
    private val app = ServedApp()

    @After
    fun tearDown() {
        // Defaults live on a global instance, so they are cleared to keep them out of later tests.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        app.close()
    }

    /** A highlight id the served content doesn't hold is left out of the explore feed's section. */
    @Test
    fun anArtistTheContentDoesNotHoldIsLeftOut() = runBlocking {
        // Defaults are set before the app starts, so its first config read sees them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("highlight_artist" to "a~nobody", "highlight_wallpaper_of_the_week" to "w~1002"))
        val koin = app.start()
        @Suppress("UNCHECKED_CAST")
        val configChanged = koin.get<FlowProvider>().getFlow() as MutableSharedFlow<Unit>
        // Emits every 20 ms until cancelled; a single tryEmit could be dropped if the feed is not
        // yet collecting.
        val signal = launch { while (true) { configChanged.tryEmit(Unit); delay(20) } }

        // Fails after 10 seconds if no section with highlights appears.
        val section = withTimeout(10_000) {
            koin.get<FeedRepository>().updates.first { update -> update?.items.orEmpty().any { (it as ViewSpec).highlights.highlights.isNotEmpty() } }
        }!!.items!!.single() as ViewSpec
        // runBlocking waits for its children, so the endless emit loop must be cancelled for the
        // test to finish.
        signal.cancel()
        // Only the wallpaper id remains; the artist highlight that the content does not hold is
        // gone.
        assertEquals(listOf(RemixId("w~1002")), section.highlights.highlights.map { (it as WallpaperHighlight).wallpaper.id })
    }
}
