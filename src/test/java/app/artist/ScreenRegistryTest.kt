package app.artist

import app.accountsync.Repository
import app.content.id.CollectionId
import app.content.id.Id
import app.feed.mapping.StreamSource
import app.flow9.DataSourceHolder
import app.navigation.ConfigUpdate
import app.wallpaper6.WallpaperFlowProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.QuietScreenPresenter
import testing.unused

/**
 * Checks which dependency calls two ScreenRegistry click handlers make, by logging each call on
 * the fakes and on the presenter in order.
 */
class ScreenRegistryTest {
    /**
     * Log of calls, written as the method name with its first argument, or null when the call has
     * no arguments.
     */
    private val calls = mutableListOf<String>()

    /** An interface whose calls are recorded by name and first argument; isEligible answers false, flows hold an empty list. */
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, args ->
        calls += "${m.name}(${args?.firstOrNull()})"
        when {
            // false makes every id look as if it is not held yet.
            m.name == "isEligible" -> false
            Flow::class.java.isAssignableFrom(m.returnType) -> MutableStateFlow(emptyList<Any>())
            else -> Unit
        }
    } as T

    private val screens = object : QuietScreenPresenter() {
        override fun navigate(configUpdate: ConfigUpdate) { calls += "navigate($configUpdate)" }
        override fun navigateTo(id: Id) { calls += "navigateTo($id)" }
    }

    private fun registry(): ScreenRegistry {
        // Unconfined makes the handlers' calls happen at once, so the log can be checked right
        // after invoke.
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
        // Clears the calls made while the registry was being built, so only the clicks' calls are
        // checked.
        calls.clear()

        // An item the source does not hold yet is loaded with a forced refresh.
        registry.stateForId(id).invoke()
        // The handler checks eligibility first; because it gets false, it then calls load with the
        // same id.
        assertEquals(listOf("isEligible($id)", "load($id)"), calls)

        calls.clear()
        // A settings callback at index 0 given true calls only setEnabled(true).
        SettingsCallback(registry, 0).invoke(true)
        assertEquals(listOf("setEnabled(true)"), calls)
    }
}
