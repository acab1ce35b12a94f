package app.collection.viewstate

import app.artist3.ArtistStore
import app.bucket.viewmodel.ComponentFactory2
import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.CategoryType
import app.content.id.CollectionId
import app.content.id.PurchasableProductIds
import app.content.id.RemixId
import app.content.id.WallpaperCategory
import app.media.MediaHolder
import app.navigation.CollectionIdScreenArgument
import app.wallpaper6.ListStreamSource
import app.wallpaper6.WallpaperFlowProvider
import app.wallpaper6.remix
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.settle
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CollectionLoadTest {
    private val scope = CoroutineScope(Job())
    private val night = WallpaperCategory(
        CategoryId("c~night"), "Night", ArtistId("a1"), MediaHolder.Empty, CategoryType.Collection, remix("p"),
        arrayListOf(RemixId("r2"), RemixId("r1")), emptyList(), PurchasableProductIds.PlaceHolder,
    )

    /** The content stream holds the collection's category and the remixes r1, r2 (what the key and the media map gate in the running app). */
    private fun content() = loadKoinModules(module {
        single { WallpaperFlowProvider(ListStreamSource(listOf(night), listOf(remix("r1"), remix("r2"))), scope) }
        single { app.artist3.ArtistStateHolder(get<WallpaperFlowProvider>().source, get(), scope) }
    })

    @After
    fun tearDown() {
        scope.cancel()
        stopApp()
    }

    /** The bound store fills the collection's state from the collection repository; the screen's view model shows its page. */
    @Test
    fun aListedCollectionLoadsIntoTheCollectionScreen() {
        content()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val viewModel = GlobalContext.get().get<ComponentFactory2>()
            .create(CollectionViewModel::class, CollectionIdScreenArgument(CollectionId("c~night"), null)) { null } as CollectionViewModel

        // The page is shared while the screen draws it.
        scope.launch(Dispatchers.Unconfined) { viewModel.state.collect() }
        settle { viewModel.state.value != null }

        val loaded = viewModel.collectionSource.state.value!!.collection!!
        assertEquals(listOf(remix("r2"), remix("r1")), loaded.wallpapers)
        assertEquals(ArtistId("a1"), loaded.artist.id)
        assertEquals("Night", ((viewModel.state.value as app.feed.render.ViewNode).viewState as CollectionPreviewViewState).title)
    }

    /** A collection whose category is not listed has no state (the screen stays empty) instead of failing. */
    @Test
    fun anUnlistedCollectionHasNoState() = runBlocking {
        content()

        assertNull(GlobalContext.get().get<ArtistStore>().collectionState(CollectionId("c~day")).first())
    }
}
