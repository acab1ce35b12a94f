package app.home.onboarding

import app.artist.Config
import app.artist.ScreenComposer
import app.artist.WallpaperViewStateMapper
import app.content.id.Id
import app.feed.render.ViewNode
import app.flow14.FlowPipelineBuilder
import app.flow14.FlowProvider
import app.flow14.RemoteConfigReader
import app.flow8.HomeContentResult
import app.home.tabs.TabType
import app.license.LicenseInfo
import app.license2.LicenseRepositoryImpl
import app.rewardad.video.VideoAdState
import app.screen2.SettingsRegistry
import app.text.TextContent
import app.theme.SecondaryTheme
import catalog.ProductCatalog
import cursors.Cursor2
import entitlements.EntitlementProvider
import events.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import licenseflow.LicenseFlowSource
import licensing.LicenseStateStore
import licensing.LicenseStateType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.defaultLayoutMetrics
import testing.defaultStrings
import testing.unused
import ui.edgefade.NoDataViewState
import visibility.VisibilityTracker

@RunWith(RobolectricTestRunner::class)
class HomeStateBuilderTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() = scope.cancel()

    private fun videoAds(): VideoAdState {
        val none = MutableStateFlow(emptyList<Id>())
        val licence = MutableStateFlow(LicenseStateType.Inactive)
        val licences = LicenseRepositoryImpl(
            object : LicenseStateStore {
                override val licenseStateType: StateFlow<LicenseStateType> = licence
                override fun licenseFlow(): StateFlow<*> = licence
                override fun refresh() {}
                override fun updateLicense(info: LicenseInfo) {}
            },
            object : EntitlementProvider { override fun entitlements(): Flow<Collection<Id>> = none },
            object : LicenseFlowSource {
                override val ownedItems: Flow<List<Id>> = none
                override val grantedItems: Flow<List<Id>> = none
            },
            object : ProductCatalog {
                override val packs: Flow<Collection<Id>> = none
                override val coupons: Flow<Collection<Id>> = none
            },
            scope,
        )
        val updates = object : FlowProvider { override fun getFlow(): SharedFlow<*> = MutableSharedFlow<Unit>() }
        return VideoAdState(FlowPipelineBuilder(updates, RemoteConfigReader, scope), licences, scope)
    }

    @Test
    fun anEmptyPurchasedTabShowsTheNoPurchasesMessageBetweenSpacers() {
        val strings = defaultStrings(RuntimeEnvironment.getApplication())
        val metrics = defaultLayoutMetrics()
        val composer = ScreenComposer(
            unused(), unused(), unused(), metrics, Config(), unused(), unused(), unused(), unused(),
            unused(), unused(), strings, SettingsRegistry(strings), unused(), unused(), unused(), unused(),
        )
        val builder = HomeStateBuilder(
            composer, unused<WallpaperViewStateMapper>(), Config(), metrics, unused(), unused(), Cursor2(), unused(), strings,
            object : EventBus { override fun footerItems(): List<ViewNode> = emptyList() }, videoAds(),
        )
        val tracker = VisibilityTracker("home", unused(), unused(), unused(), scope)

        val state = builder.buildState(
            TabType.Purchased, HomeContentResult(null, null, null, null, null), TopBarViewSpec(56f, 0f, 0f), tracker, null, null, null,
        )

        // Header spacer, then the fallback block right after the (absent) main items, then the footer.
        assertEquals(5, state.views.size)
        val message = state.views[2].viewState as NoDataViewState
        assertEquals(strings.getString("noPurchasesFoundTitle"), (message.title as TextContent).text)
        assertEquals(SecondaryTheme, (message.title as TextContent).color)
        assertEquals("Purchased", state.tag)
        assertEquals(state.views.map { it.viewState }, tracker.items.value)
    }
}
