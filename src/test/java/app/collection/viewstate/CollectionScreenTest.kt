package app.collection.viewstate

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.launch
import navigation.NavigationStoreImpl
import app.artist3.ArtistStore
import app.artist3.ArtistStoreImpl
import app.artist3.ArtistSummary
import app.collection.CollectionState
import app.content.id.ArtistId
import app.content.id.CollectionId
import app.navigation.CollectionIdScreenArgument
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.content.id.RemixId
import app.flow6.ToScreenEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp
import testing.testWallpaper

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CollectionScreenTest {
    private val collection = CollectionState(CollectionId("c1"), "", listOf(testWallpaper()), ArtistSummary(ArtistId("a1")), null, "Sunsets", null, false, null)
    private val compose = createAndroidComposeRule<MainActivity>()

    /** The artist store holds the test's collection, given before the main window starts. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = loadKoinModules(module {
            single<ArtistStore> {
                object : ArtistStore by get<ArtistStoreImpl>() {
                    override fun collectionState(id: CollectionId): Flow<CollectionState?> = flowOf(collection.takeIf { id == it.id })
                }
            }
        })
    }).around(compose)

    @After
    fun tearDown() {
        stopApp()
    }

    /**
     * Opened through the app's navigator, the main window's collection destination shows the
     * collection's label; a tap opens its front wallpaper in the collection.
     */
    @Test
    fun theCollectionScreenShowsTheCollectionAndOpensItsFrontWallpaper() {
        compose.waitForIdle()
        val navigator = GlobalContext.get().get<ScreenPresenter>() as AppNavigator
        compose.runOnUiThread { navigator.navigate(CollectionIdScreenArgument(CollectionId("c1"), null)) }
        compose.waitForIdle()
        val commands = mutableListOf<Any>()
        navigator.scope().launch { (navigator.navigationStore as NavigationStoreImpl).commands.collect { commands.add(it) } }

        compose.onNodeWithText("Sunsets").performClick()
        compose.waitForIdle()

        assertEquals(listOf(ToScreenEvent(CollectionIdScreenArgument(CollectionId("c1"), RemixId("w~7")), false)), commands)
    }
}
