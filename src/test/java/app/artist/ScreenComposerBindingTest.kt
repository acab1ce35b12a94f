package app.artist

import app.content.connections.ConnectionType
import app.feed.mapping.StreamSource
import app.navigation.ConnectionsScreenArgument
import app.flow6.ToScreenEvent
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import licensing.LicenseStateType
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import proto.CrashTrackerHolder
import telmeto.activity.MainActivity
import telmeto.activity.navigatorAndTheme
import testing.answering
import testing.defaultVideoAds
import testing.licenceRepository

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = telmeto.application.MainApplication::class)
class ScreenComposerBindingTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() {
        stopKoin()
        CrashTrackerHolder.crashTracker = null
    }

    @Test
    fun theBoundComposerIsReadyInTheMainWindowAndItsClicksReachTheRootNavigator() {
        // The root navigator and what the other chains bind (licence, feed streams, event bus,
        // tracking store, billing client, UI state, profile artwork, video-ad state; the entitlement skus, over the
        // artist repository, as a plain billing logger).
        val noItems = MutableStateFlow<Any?>(emptyList<Any>())
        loadKoinModules(listOf(navigatorAndTheme(scope), module {
            single<app.license2.LicenseRepository> { licenceRepository(MutableStateFlow(LicenseStateType.Inactive), scope) }
            single<StreamSource> {
                object : StreamSource {
                    override fun contentFlow() = noItems
                    override fun errorFlow() = noItems
                    override fun eventFlow() = noItems
                    override fun loadingFlow() = noItems
                    override fun uiState() = noItems
                }
            }
            single<events.EventBus> { object : events.EventBus { override fun footerItems() = emptyList<app.feed.render.ViewNode>() } }
            single<purchases.BillingClient> { answering("purchasesFlow" to MutableStateFlow(null)) }
            single<app.billing.sku.Logger2> { object : app.billing.sku.Logger2 {} }
            single { defaultVideoAds(scope) }
            single<alert.AppConfigState> { app.ui.state.UiState() }
            single<theme.ThemeProvider> { app.artwork.ArtworkLoader(MutableStateFlow(null), app.artwork.ArtworkStore(java.io.File("build/artwork"))) }
        }))
        // The composer's layout is measured from the main window.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        val store = (koin.get<ScreenPresenter>() as AppNavigator).navigationStore as NavigationStoreImpl
        val commands = mutableListOf<Any>()
        scope.launch { store.commands.collect { commands.add(it) } }

        koin.get<ScreenComposer>().buildStatItem(ConnectionType.Favorites, "Favorites", null).onClick.invoke()

        // The window's layout, collected while the activity is started, marks the layout ready.
        assertTrue(koin.get<LayoutMetrics>().layoutState.ready.value.value)
        assertEquals(listOf(ToScreenEvent(ConnectionsScreenArgument(ConnectionType.Favorites), false)), commands)
    }
}
