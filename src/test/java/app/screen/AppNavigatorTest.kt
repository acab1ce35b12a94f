package app.screen

import account.UserProfileSyncer
import app.accountsync.Repository
import app.adapt.SignInController
import app.artist.ScreenComposer
import app.artist.AnalyticsTracker
import app.flow12.FlagHolder
import app.flow6.ToScreenEvent
import app.navigation.FirstRun
import app.navigation.IndexRoute
import app.navigation2.AppNavigatorConfigDefault
import app.profile2.ProfileStateHolder
import app.settings5.SettingsSource
import app.settings8.PlayerSnapshot
import cache.CacheStoreImpl
import consent.ConsentManagerImpl
import java.lang.reflect.Proxy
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
import remoteconfig.ConfigStore
import screenargs.SettingsArgument
import screenargs.SubscriptionArgument
import testing.unused

@RunWith(RobolectricTestRunner::class)
class AppNavigatorTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    private val store = NavigationStoreImpl(AppNavigatorConfigDefault(), ActivityHost(), scope)
    private val consent = ConsentManagerImpl()

    /** An interface whose named calls answer the given values; any other call fails. */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (answers.any { it.first == m.name }) answers.first { it.first == m.name }.second else error("unused: ${m.name}")
        } as T

    private fun navigator(): AppNavigator {
        val snapshot = answering<PlayerSnapshot>("getActionLabel" to FlagHolder.of(null), "enabledState" to MutableStateFlow(false))
        val preferences = answering<Repository>(
            "getSecondaryState" to FlagHolder.of(null), "getLoadingFlow" to MutableStateFlow(null), "getPrimaryState" to FlagHolder.of(null),
        )
        val profiles = ProfileStateHolder(snapshot, null, UserProfileSyncer(SignInController(), emptyMap(), scope), preferences, scope)
        val composer = unused<ScreenComposer>()
        ScreenComposer::class.java.getDeclaredField("screenViewState").apply { isAccessible = true }.set(composer, MutableStateFlow(null))
        return AppNavigator(
            store, unused(), unused(), composer, unused(), unused(), unused(), unused(), unused(), unused(), unused(),
            unused(), unused(), null, unused<AnalyticsTracker>(), unused(), unused(), unused(), unused(), unused(),
            unused(), unused(), app.state.Notifier(), unused(), answering<SettingsSource>("initialize" to null), snapshot,
            profiles, unused(), unused(), unused(), unused(), unused(), unused(), unused(), consent, unused(), unused(),
            CacheStoreImpl(ConfigStore(), true), scope,
        )
    }

    @Test
    fun navigationGoesToTheStoreCommandsTheScreenModelHandsTheHost() {
        val navigator = navigator()
        val model = ScreenModelImpl(navigator, unused())
        val commands = mutableListOf<Any?>()
        scope.launch { model.icon.collect { commands.add(it) } }

        navigator.navigate(SettingsArgument)
        // The presenter's openPremium is the navigator's subscription screen.
        navigator.openPremium(false, false, null)

        assertEquals(listOf(ToScreenEvent(SettingsArgument, false), ToScreenEvent(SubscriptionArgument, false)), commands)
    }

    @Test
    fun theStartRouteIsFirstRunUntilConsentIsGiven() {
        val model = ScreenModelImpl(navigator(), unused())

        assertEquals(FirstRun.route, model.getTheme())
        consent.state.value = true
        assertEquals(IndexRoute.INDEX, model.getTheme())
    }
}
