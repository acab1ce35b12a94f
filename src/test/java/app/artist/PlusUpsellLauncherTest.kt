package app.artist

import app.accountsync.Repository
import app.exhibit.PremiumOptions
import app.feed.mapping.StreamSource
import app.flow9.DataSourceHolder
import app.license2.LicenseRepositoryImpl
import app.plus.PlusTier
import app.wallpaper6.WallpaperFlowProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import licensing.LicenseStateStore
import licensing.LicenseStateType
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.QuietScreenPresenter
import testing.unused

/**
 * Checks that PlusUpsellLauncher always opens the paywall and passes its plan only while no
 * licence is active. The fake licence store reads its licence kind from a mutable flow that the
 * test flips between the two clicks.
 */
class PlusUpsellLauncherTest {
    /**
     * The licence kind the fake store reports; it starts Inactive, and the test changes it to
     * Active.
     */
    private val licence = MutableStateFlow(LicenseStateType.Inactive)
    /**
     * For each paywall opened, the first flag and the plan passed with it (null when no options
     * are given).
     */
    private val opened = mutableListOf<Pair<Boolean, PlusTier?>>()

    /** An interface whose flows hold [licence] (the licence kind) or an empty list. */
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when {
            // getLicenseStateType hands out the shared licence flow, so changes to it reach the
            // repository.
            m.name == "getLicenseStateType" -> licence
            Flow::class.java.isAssignableFrom(m.returnType) -> MutableStateFlow(emptyList<Any>())
            else -> Unit
        }
    } as T

    private val screens = object : QuietScreenPresenter() {
        override fun openPremium(z: Boolean, z2: Boolean, premiumOptions: PremiumOptions?) { opened += z to premiumOptions?.plan }
    }

    @Test
    fun clickOpensThePaywallOnTheFallbackPlanUntilALicenceIsHeld() {
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        // The repository reads the licence kind through the fake store and runs in the Unconfined
        // scope.
        val licences = LicenseRepositoryImpl(fake<LicenseStateStore>(), fake(), fake(), fake(), scope)
        val items = DataSourceHolder(fake<Repository>(), WallpaperFlowProvider(fake<StreamSource>(), scope), scope)
        // licences sits in the position where the registry reads the licence state.
        val registry = ScreenRegistry(
            screens, items, unused(), fake(), unused(), unused(), unused(), unused(), fake(), fake(),
            fake<Repository>(), fake(), fake(), fake(), licences, unused(), unused(), fake(), scope,
        )
        // The launcher is built for PlusUnlimited with true as its flag.
        val click = PlusUpsellLauncher(registry, PlusTier.PlusUnlimited, true)

        // With the licence Inactive, the click passes the PlusUnlimited plan.
        click()
        licence.value = LicenseStateType.Active
        // With the licence Active, the click opens the paywall with no plan.
        click()

        // Both clicks open the paywall with true; only the first carries a plan.
        assertEquals(listOf(true to PlusTier.PlusUnlimited, true to null), opened)
    }
}
