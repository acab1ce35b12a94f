/*
 * Starts MainActivity under MainApplication, then checks what the ComponentFactory2 from
 * GlobalContext builds. It must build view models wired to the root navigator, hand back the same
 * instances the home view model holds, and build one instance of each restorable screen's view
 * model from its screen argument. Flows are collected on an unconfined scope, and queued
 * main-thread work is run by idling the main looper before the assertions.
 */
package app.viewmodel2

import app.auth.AccountProviderMethod
import account.UserProfileSyncer
import app.bucket.viewmodel.ComponentFactory2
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
import kotlinx.coroutines.launch
import navigation.NavigationStoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import telmeto.activity.MainActivity
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = telmeto.application.MainApplication::class)
class ViewModelFactoryBindingTest {
    /**
     * Unconfined collectors start running inside launch, so they are subscribed before the actions
     * under test emit.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() {
        stopApp()
    }

    /** The main window over the app's own modules. */
    private fun startMainWindow() {
        // Creates and resumes MainActivity; the tests then read the objects they need from
        // GlobalContext.
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @Test
    fun theBoundFactoryBuildsTheSignInViewModelTheHomeAsksForOverTheRootNavigator() {
        startMainWindow()
        val koin = GlobalContext.get()
        // The presenter must be an AppNavigator whose store is a NavigationStoreImpl, or one of
        // the casts throws.
        val store = (koin.get<ScreenPresenter>() as AppNavigator).navigationStore as NavigationStoreImpl
        val commands = mutableListOf<Any>()
        // Records every navigation command the store emits from here on.
        scope.launch { store.commands.collect { commands.add(it) } }

        // create takes the view model class, a null screen argument and a lambda returning null.
        val signIn = koin.get<ComponentFactory2>().create(SignInViewModel::class, null) { null } as SignInViewModel
        // Signs in with the Google provider taken from the account manager.
        signIn.signIn((koin.get<account.AccountManager>() as UserProfileSyncer).provider(AccountProviderMethod.GOOGLE))
        // Runs the main-looper work queued by the sign-in, so its navigation command is emitted
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        // Signed out over the sign-in stand-in (no provider set up): the root navigator shows the error.
        assertEquals(listOf(ToScreenEvent(ErrorScreenArgument(SignIn("No Google account picked")), false)), commands)
    }

    @Test
    fun theHomeTabsViewModelsAreTheOnesTheAppsHomeViewModelHolds() {
        startMainWindow()
        val koin = GlobalContext.get()
        val factory = koin.get<ComponentFactory2>()
        val home = koin.get<app.home.HomeViewModel>()

        // The factory hands back Koin's HomeViewModel instance, not a new one.
        assertSame(home, factory.create(app.home.HomeViewModel::class, null) { null })
        // Likewise, the explore view model is the same instance the home view model exposes.
        assertSame(home.exploreViewModel(), factory.create(app.explore.ExploreViewModel::class, null) { null })
        val tabs = factory.create(app.home.onboarding.ViewModelState::class, null) { null } as app.home.onboarding.ViewModelState
        // The tab state the factory returns is the home view model's current one, and it starts on
        // the Explore tab.
        assertSame(home.stateViewModel.value, tabs)
        assertEquals(app.home.HomeTab.Explore, tabs.selectedTab.state.value)
    }

    @Test
    fun theSearchResultsViewModelShowsItsResultsOverTheAppsSearchSource() {
        startMainWindow()
        val results = GlobalContext.get().get<ComponentFactory2>().create(app.search.SearchResultsViewModel::class, null) { null } as app.search.SearchResultsViewModel
        val states = mutableListOf<Any?>()
        // Collects every state the results view model emits.
        scope.launch { results.flow().collect { states.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()

        // The state list is the failure message. Only the last state must be a
        // SearchResultsViewState; earlier states may be of any kind.
        assertTrue(states.toString(), states.last() is app.search.SearchResultsViewState)
    }

    @Test
    fun theBoundFactoryBuildsEachRestoredViewModelFromItsScreenArgument() {
        startMainWindow()
        val factory = GlobalContext.get().get<ComponentFactory2>()
        // Each view model class is paired with the screen argument it is restored from, or with
        // null when it takes none.
        val kinds = listOf(
            app.signin.SignUpViewModel::class to null,
            app.license.LicenseViewModel::class to null,
            app.account.AccountViewModel::class to null,
            app.artist2.ArtistViewModel::class to app.navigation.ArtistIdScreenArgument(app.content.id.ArtistId("a~1")),
            app.collection.viewstate.CollectionViewModel::class to
                app.navigation.CollectionIdScreenArgument(app.content.id.CollectionId("c~1"), null),
            app.folder.FolderViewModel::class to app.navigation.FolderScreenArgument(app.content.id.FolderId("f~1")),
            widget.connections.ConnectionsPresenter::class to
                app.navigation.ConnectionsScreenArgument(app.content.connections.ConnectionType.Favorites),
            app.purchase.PurchaseViewModel::class to null,
            app.reward.RewardAdErrorViewModel::class to
                app.navigation.ErrorScreenArgument(app.reward.error.RewardAd(app.content.id.RemixId("remix-1"), "message")),
        )

        for ((kind, argument) in kinds) {
            // Each created object must be an instance of the requested class, whose name serves as
            // the failure message.
            assertTrue(kind.toString(), kind.isInstance(factory.create(kind, argument) { null }))
        }
    }
}
