package app.screen

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.artist.LayoutMetrics
import app.context.ContextHolder
import app.flow12.SettingFlow
import app.powersave.PowerSaveMonitor
import app.theme.DarkThemeDetector
import app.theme.ThemeMode
import theme.ThemeState
import app.artist.ScreenComposer
import app.billing.sku.LoaderConfig
import app.explore.ExploreHeaderPresenter
import app.flow6.BackEvent
import app.flow6.ScreenEvent
import app.flow6.ToScreenEvent
import app.flow8.ArtistRepository
import app.flow8.ArtistScreenController
import app.home.ViewModelParams
import app.home.onboarding.HomeStateBuilder
import app.home.onboarding.SuggestedTabs
import app.image.stream.FadeColors
import app.main.MainScreenState
import app.navigation.ErrorScreenArgument
import app.navigation.IndexRoute
import app.navigation.NavRoute
import app.navigation2.AppNavigatorConfigDefault
import app.pkginfo.AccountManager as PackageInfo
import app.profile2.ProfileStateHolder
import app.reward.error.AppUpdateRequired
import app.screen2.SettingsRegistry
import app.settings5.PackageNameHolder
import app.state.Notifier
import app.store.StoreLauncher
import app.timer.ApiClient
import app.ui.state.AlertViewState
import app.ui3.ActivityLifecycleObserver
import bottomsheet.BottomSheetHolderImpl
import cache.CacheStoreImpl
import consent.ConsentManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import navigation.ActivityHost
import navigation.NavigationStoreImpl
import notifications.NotificationServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.Profile
import remoteconfig.ConfigStore
import screenargs.SettingsArgument
import screenstate.ScreenViewState
import java.lang.reflect.Proxy

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AppNavigatorTest {
    private object SettingsRoute : NavRoute("settings", null, null, null, false, 0)

    // Collaborators the navigator only holds (or only calls for nothing back) answer nothing.
    private inline fun <reified T> held(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.firstOrNull { it.first == method.name }?.second
        } as T

    @Before fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After fun tearDown() = Dispatchers.resetMain()

    private fun navigator(store: NavigationStoreImpl, scope: CoroutineScope): AppNavigator {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val configStore = ConfigStore()
        return AppNavigator(
            store, ArtistRepository(), NotificationServiceImpl(context),
            object : ScreenComposer() {
                override val screenViewState = MutableStateFlow<ScreenViewState>(object : ScreenViewState {})
            },
            HomeStateBuilder(), LayoutMetrics(), upload.Uploader(), ViewModelParams(SettingsRegistry(), null, held()),
            ArtistScreenController(),
            visibility.VisibilityTrackerFactory(), FadeColors(), ExploreHeaderPresenter(), SuggestedTabs(),
            AppViewModelProxy(),
            object : ScreenStateFactory {
                override fun createMainState(navigator: AppNavigator) = MainScreenState()
                override fun createSecondaryState(navigator: AppNavigator): Any? = null
            },
            held(), held(), held(), held(),
            ThemeState(
                DarkThemeDetector(ContextHolder(context), PowerSaveMonitor(context)),
                held("getThemeModeFlow" to SettingFlow(MutableStateFlow<Any?>(ThemeMode.System))), null,
                held("getAccentFlow" to SettingFlow(MutableStateFlow<Any?>(false))), scope,
            ),
            StoreLauncher(
                context, PackageInfo(context), ActivityLifecycleObserver(), held(), context.packageManager,
                PackageNameHolder(context.packageName), held(),
            ),
            held(), Notifier(), LoaderConfig(), held(),
            held("enabledState" to MutableStateFlow(false)),
            object : ProfileStateHolder() {
                override val profile = MutableStateFlow<Profile?>(null)
            },
            tracking.Tracker(), held("stateFlow" to MutableStateFlow(true)), configStore, held(),
            ApiClient(app.di.LazyContextHolder(context)), BottomSheetHolderImpl(), held(), ConsentManagerImpl(),
            held(), StateBinder(), CacheStoreImpl(configStore, true), scope,
        )
    }

    @Test
    fun navigatingDispatchesTheScreenAndBackPopsIt() = runTest(UnconfinedTestDispatcher()) {
        val store = NavigationStoreImpl(AppNavigatorConfigDefault(), ActivityHost(), backgroundScope)
        val commands = mutableListOf<ScreenEvent>()
        backgroundScope.launch { store.commands.collect { commands += it } }
        val navigator = navigator(store, backgroundScope)

        navigator.navigate(SettingsArgument)
        store.screens.value = listOf(IndexRoute.INDEX, SettingsRoute)
        navigator.onBack()

        assertEquals(listOf(ToScreenEvent(SettingsArgument, false), BackEvent), commands)
    }

    @Test
    fun aForcedUpdateErrorClearsTheStackAndLocksNavigation() = runTest(UnconfinedTestDispatcher()) {
        val store = NavigationStoreImpl(AppNavigatorConfigDefault(), ActivityHost(), backgroundScope)
        val commands = mutableListOf<ScreenEvent>()
        backgroundScope.launch { store.commands.collect { commands += it } }
        val navigator = navigator(store, backgroundScope)
        val error = ErrorScreenArgument(AppUpdateRequired.INSTANCE)

        navigator.navigate(error)
        navigator.navigate(SettingsArgument)

        assertTrue(store.locked)
        assertEquals(listOf(ToScreenEvent(error, true)), commands)
    }

    @Test
    fun whileAnAlertIsOpenNavigationWaitsInThePendingSlotAndBackIsConsumed() = runTest(UnconfinedTestDispatcher()) {
        val store = NavigationStoreImpl(AppNavigatorConfigDefault(), ActivityHost(), backgroundScope)
        val commands = mutableListOf<ScreenEvent>()
        backgroundScope.launch { store.commands.collect { commands += it } }
        val navigator = navigator(store, backgroundScope)
        store.screens.value = listOf(IndexRoute.INDEX, SettingsRoute)

        navigator.alertState.value = object : AlertViewState {}
        navigator.navigate(SettingsArgument)
        assertEquals(emptyList<ScreenEvent>(), commands)
        navigator.pendingAction.value!!.invoke()
        navigator.onBack()

        assertEquals(listOf(ToScreenEvent(SettingsArgument, false)), commands)
    }
}
