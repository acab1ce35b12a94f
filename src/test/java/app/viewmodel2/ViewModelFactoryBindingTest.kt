package app.viewmodel2

import app.auth.AccountProviderMethod
import account.UserProfileSyncer
import app.bucket.viewmodel.ComponentFactory2
import app.feed.mapping.StreamSource
import app.flow6.ToScreenEvent
import app.navigation.ErrorScreenArgument
import app.reward.error.SignIn
import app.screen.AppNavigator
import app.screen.ScreenPresenter
import android.os.Looper
import auth.signin.SignInViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import licensing.LicenseStateType
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import proto.CrashTrackerHolder
import telmeto.activity.MainActivity
import telmeto.activity.navigatorAndTheme
import testing.answering
import testing.defaultVideoAds
import testing.licenceRepository

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = telmeto.application.MainApplication::class)
class ViewModelFactoryBindingTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() {
        stopKoin()
        CrashTrackerHolder.crashTracker = null
    }

    /** What the app's modules cannot make yet (the root navigator, the feed's stream, the licence, the main-state factory) is handed in, as in ScreenComposerBindingTest. */
    private fun startMainWindow() {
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
            single { app.artist.AnalyticsTracker(get(), get(), get(), get(), get(), get(), get(), get(), Dispatchers.Unconfined) }
        }))
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @Test
    fun theBoundFactoryBuildsTheSignInViewModelTheHomeAsksForOverTheRootNavigator() {
        startMainWindow()
        val koin = GlobalContext.get()
        val store = (koin.get<ScreenPresenter>() as AppNavigator).navigationStore as NavigationStoreImpl
        val commands = mutableListOf<Any>()
        scope.launch { store.commands.collect { commands.add(it) } }

        val signIn = koin.get<ComponentFactory2>().create(SignInViewModel::class, null) { null } as SignInViewModel
        signIn.signIn((koin.get<account.AccountManager>() as UserProfileSyncer).provider(AccountProviderMethod.GOOGLE))
        shadowOf(Looper.getMainLooper()).idle()

        // Signed out over the sign-in stand-in (no provider set up): the root navigator shows the error.
        assertEquals(listOf(ToScreenEvent(ErrorScreenArgument(SignIn("No sign-in provider for GOOGLE")), false)), commands)
    }

    @Test
    fun theHomeTabsViewModelsAreTheOnesTheAppsHomeViewModelHolds() {
        startMainWindow()
        val koin = GlobalContext.get()
        val factory = koin.get<ComponentFactory2>()
        val home = koin.get<app.home.HomeViewModel>()

        assertSame(home, factory.create(app.home.HomeViewModel::class, null) { null })
        assertSame(home.exploreViewModel(), factory.create(app.explore.ExploreViewModel::class, null) { null })
    }
}
