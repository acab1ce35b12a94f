package app.account

import android.os.Looper
import app.bucket.viewmodel.ComponentFactory2
import app.main.MainScreenState
import app.flow6.ToScreenEvent
import app.screen.AppNavigator
import navigation.NavigationStoreImpl
import app.navigation.ArbitratedScreenArgument
import app.debug.DetailViewState
import app.license.ConfigResultSink
import app.license.LicenseInfo
import app.state.IdleState
import app.ui.state.UiState
import dialogs.OkDialogViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import licensing.LicenseStateType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telmeto.activity.MainActivity
import telmeto.application.MainApplication
import testing.stopApp

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AccountViewModelTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())

    @After
    fun tearDown() {
        stopApp()
    }

    /** The account view model the bound factory builds over the app's modules, with the main window started; [licensed], after a premium purchase. */
    private fun viewModel(licensed: Boolean = false): AccountViewModel {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        if (licensed) {
            // The licence a verified premium purchase works out (ConfigFlowEmitter kind 10), as billing would report it.
            GlobalContext.get().get<ConfigResultSink>().submit(LicenseInfo(711231))
            val licences = GlobalContext.get().get<app.license2.LicenseRepository>() as app.license2.LicenseRepositoryImpl
            runBlocking { withTimeout(5_000) { licences.getLicenseStateFlow().first { it == LicenseStateType.Active } } }
        }
        // The app's one path to it: the bound view-model factory.
        return GlobalContext.get().get<ComponentFactory2>().create(AccountViewModel::class, null) { null } as AccountViewModel
    }

    @Test
    fun signedOutTheScreenHasNoProfileAndSigningOutRefreshesTheMainScreen() {
        val viewModel = viewModel()
        val state = viewModel.flow().value

        assertNull(state.profileImage)
        assertNull(state.displayName)
        // Spacer, notifications (a button while the permission is not granted), divider, usage stats,
        // divider, restore purchases: no account, delete or sign-out rows.
        assertEquals(6, state.settings.size)
        assertTrue(state.settings[1] is DetailViewState)

        // The navigator's main state is the screen's own (its factory is not the test's concern).
        val mainState = MainScreenState()
        AppNavigator::class.java.getDeclaredField("mainState\$delegate").apply { isAccessible = true }
            .set(viewModel.appStateManager, lazyOf(mainState))
        val refreshes = mutableListOf<Unit>()
        scope.launch { mainState.refreshes.collect { refreshes.add(it) } }

        AccountEventHandler(viewModel, 0).invoke(SignOutClicked)
        shadowOf(Looper.getMainLooper()).idle()

        // Nobody was signed in; the job still dismisses its progress and refreshes the main screen.
        assertEquals(listOf(Unit), refreshes)

        assertEquals(IdleState, viewModel.dialogController.flow.value)
        assertNull((viewModel.navigator as UiState).alert.value)
    }

    @Test
    fun deletingWhileSignedOutShowsTheErrorInAnOkDialog() {
        val viewModel = viewModel()

        AccountEventHandler(viewModel, 0).invoke(DeleteAccountClicked)
        shadowOf(Looper.getMainLooper()).idle()

        val alert = (viewModel.navigator as UiState).alert.value as OkDialogViewState
        assertEquals(viewModel.strings.getString("deleteAccountErrorDialogTitle"), alert.title)
        assertEquals(account.UserNotSignedInError.NOT_SIGNED_IN.message, alert.message)
        assertEquals(IdleState, viewModel.dialogController.flow.value)
    }

    @Test
    fun onlyAnActiveLicenceAddsTheManageSubscriptionRowWhichOpensTheSubscriptionScreen() {
        val viewModel = viewModel(licensed = true)
        val store = viewModel.appStateManager.navigationStore as NavigationStoreImpl
        val commands = mutableListOf<Any>()
        scope.launch { store.commands.collect { commands.add(it) } }

        val rows = viewModel.flow().value.settings
        assertEquals(7, rows.size)
        val manage = rows.last() as DetailViewState
        assertEquals(viewModel.strings.getString("manageSubscription"), (manage.title as app.text.TextContent).text)
        manage.onClick!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(ToScreenEvent(ArbitratedScreenArgument(false, false, null), false)), commands)
        // The main window followed it to the paywall (a subscribed user's, offering a change of plan).
        assertEquals(app.navigation.PaywallRoute.PAYWALL, store.screens.value.last())
    }

    @Test
    fun turningTheNotificationsToggleOffWritesTheStoredSettingAtOnce() {
        val viewModel = viewModel()
        val settings = GlobalContext.get().get<app.accountsync.Repository>()
        runBlocking { settings.setEnabled(true) }
        awaitFlag(settings.getQuaternaryFlow(), true)

        AccountEventHandler(viewModel, 1).invoke(false)
        shadowOf(Looper.getMainLooper()).idle()

        awaitFlag(settings.getQuaternaryFlow(), false)
    }

    private fun awaitFlag(flow: kotlinx.coroutines.flow.StateFlow<Any?>, value: Boolean) = runBlocking {
        withTimeout(5_000) { flow.first { it == value } }
    }
}
