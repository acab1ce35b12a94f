/*
 * Checks that the app's DI graph builds one profile-artwork object and hands that same instance to
 * every role and holder. The test sets up the main activity, asks Koin for ArtworkSource, and
 * compares that object by identity with the other bindings.
 */
package app.artwork

import app.artist.ScreenRegistry
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import artwork.ArtworkRepository
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp
import theme.ThemeProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ArtworkSourceBindingTest {

    @After
    fun tearDown() {
        stopApp()
    }

    @Test
    fun theDiBuildsOneProfileArtworkThatEachRoleGets() {
        // Sets up the main activity so the app's Koin graph is started before the lookups below.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        // The reference object; every assertSame below compares against it.
        val artwork = koin.get<ArtworkSource>()

        // SingleDefinitions kind 11 under the ArtworkSource key, over the ArtworkStore key's store.
        assertTrue(artwork is ArtworkRepository)
        // The loader's store must be the store bound under ArtworkStore, not a second one.
        assertSame(koin.get<ArtworkStore>(), (artwork as ArtworkLoader).artworkStore)
        // The same object must come back under the loader, theme, profile-image and permission
        // keys, and from the screen registry and the navigator's fields.
        assertSame(artwork, koin.get<ArtworkLoader>())
        assertSame(artwork, koin.get<ThemeProvider>())
        assertSame(artwork, koin.get<ProfileImageManager>())
        assertSame(artwork, koin.get<ScreenRegistry>().permissions)
        assertSame(artwork, (koin.get<ScreenPresenter>() as AppNavigator).themeProvider)
    }
}
