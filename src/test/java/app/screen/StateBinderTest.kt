/*
 * Tests that a collection launched through CollectionLauncher reaches the navigation store only
 * after the artist repository's state is known. StateBinder links the launcher, the navigator and
 * the artist repository; store commands are collected into a list on an Unconfined scope, so each
 * step's effect can be asserted right after it.
 */
package app.screen

import app.deeplink.CollectionLauncher
import app.flow6.ToScreenEvent
import app.flow8.ArtistRepository
import app.navigation2.AppNavigatorConfigDefault
import consent.ConsentManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import navigation.ActivityHost
import navigation.NavigationStoreImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screenargs.SettingsArgument
import testing.rootNavigator
import testing.unused

@RunWith(RobolectricTestRunner::class)
class StateBinderTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    private val store = NavigationStoreImpl(AppNavigatorConfigDefault(), ActivityHost(), scope)

    /** An artist repository whose two ready-gate states are [artists] and [follows]. */
    private fun artistRepository(artists: List<Any?>?, follows: Any?): ArtistRepository = unused<ArtistRepository>().also {
        for ((name, value) in listOf("artistState" to MutableStateFlow(artists), "combinedState" to MutableStateFlow(follows), "scope" to scope)) {
            // isAccessible lets set write the private field.
            ArtistRepository::class.java.getDeclaredField(name).apply { isAccessible = true }.set(it, value)
        }
    }

    @Test
    fun aDeepLinkLaunchedThroughTheLauncherReachesTheNavigatorOnceTheArtistsAreKnown() {
        val navigator = rootNavigator(store, ConsentManagerImpl(), scope)
        val launcher = CollectionLauncher(navigator, unused(), unused(), scope)
        // A null artist list marks the artists as not yet known; Unit fills the second state.
        val artists = artistRepository(null, Unit)
        // The binder is never kept in a variable, so only what its constructor sets up takes part
        // in the test.
        StateBinder(launcher, navigator, artists, Dispatchers.Unconfined)
        val commands = mutableListOf<Any?>()
        scope.launch { store.commands.collect { commands.add(it) } }
        // The store is marked ready before the launch, so what holds the command below is the
        // artist state.
        store.ready.value = true

        launcher.launchCollection(SettingsArgument)
        // Held until the artist store has emitted.
        assertEquals(emptyList<Any?>(), commands)
        (artists.artistState as MutableStateFlow<List<Any?>?>).value = emptyList()

        assertEquals(listOf(ToScreenEvent(SettingsArgument, false)), commands)
    }
}
