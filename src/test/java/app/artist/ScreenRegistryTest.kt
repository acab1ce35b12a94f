package app.artist

import app.accountsync.Repository
import app.content.id.CollectionId
import app.content.id.Id
import app.exhibit.PremiumOptions
import app.feed.mapping.StreamSource
import app.flow9.DataSourceHolder
import app.navigation.ConfigUpdate
import app.reward.error.AppState
import app.screen.ScreenPresenter
import app.wallpaper6.WallpaperFlowProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import rewards.RewardCallbacks
import sun.misc.Unsafe

class ScreenRegistryTest {
    private val calls = mutableListOf<String>()

    /** An interface whose calls are recorded by name and first argument; isEligible answers false, flows hold an empty list. */
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
        calls += "${m.name}(${args?.firstOrNull()})"
        when {
            m.name == "isEligible" -> false
            Flow::class.java.isAssignableFrom(m.returnType) -> MutableStateFlow(emptyList<Any>())
            else -> Unit
        }
    } as T

    /** A collaborator the clicks under test never touch. */
    private inline fun <reified T> unused(): T {
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        return unsafe.allocateInstance(T::class.java) as T
    }

    private val screens = object : ScreenPresenter() {
        override fun navigate(configUpdate: ConfigUpdate) { calls += "navigate($configUpdate)" }
        override fun navigateTo(id: Id) { calls += "navigateTo($id)" }
        override fun dismiss() {}
        override fun getScreenState(): StateFlow<*> = MutableStateFlow(null)
        override fun hideLoading() {}
        override fun onDestroy() {}
        override fun onHide() {}
        override fun onPause() {}
        override fun onResume() {}
        override fun onShow() {}
        override fun openPremium(z: Boolean, z2: Boolean, premiumOptions: PremiumOptions?) {}
        override fun refresh() {}
        override fun setRewardAdCallbacks(rewardCallbacks: RewardCallbacks) {}
        override fun showError(appState: AppState) {}
        override fun showLoading() {}
    }

    private fun registry(): ScreenRegistry {
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        val items = DataSourceHolder(fake<Repository>(), WallpaperFlowProvider(fake<StreamSource>(), scope), scope)
        return ScreenRegistry(
            screens, items, unused(), fake(), unused(), unused(), unused(), unused(), fake(), fake(),
            fake<Repository>(), fake(), fake(), fake(), fake(), unused(), unused(), fake(), scope,
        )
    }

    @Test
    fun clicksReloadTheCollectionAndSaveTheConsentSwitch() {
        val registry = registry()
        val id = CollectionId("c1")
        calls.clear()

        // An item the source does not hold yet is loaded with a forced refresh.
        registry.stateForId(id).invoke()
        assertEquals(listOf("isEligible($id)", "load($id)"), calls)

        calls.clear()
        SettingsCallback(registry, 0).invoke(true)
        assertEquals(listOf("setEnabled(true)"), calls)
    }
}
