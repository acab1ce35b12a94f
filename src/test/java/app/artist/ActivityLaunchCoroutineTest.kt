package app.artist

import activitylifecycle.LifecycleState
import android.app.Activity
import app.accountsync.Repository
import app.billing.InAppPurchaseRepository
import app.billing.purchase.PipelineSource
import app.billing.sku.LoaderModel
import app.feature.tabs.BillingPurchases
import app.serialization.BillingProductIdentifier
import app.serialization.BillingProductId
import app.serialization.BillingSku
import app.serialization.BillingSkuSpec
import app.state.IdleState
import app.state.LoadingState
import app.state.Notifier
import app.ui3.ActivityLifecycleObserver
import app.ui3.UiControllerAndroid
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import purchases.BillingClient
import testing.QuietScreenPresenter
import testing.unused

/**
 * Checks that ActivityLaunchCoroutine starts a purchase on the activity the lifecycle observer has
 * as Created, that the loading overlay shows during the launch, and that the overlay is idle once
 * the launch returns. The fake billing client records each launch along with the overlay state at
 * that moment. The registry is built with real parts only for the screens, the purchase loader,
 * the loading notifier and the scope.
 */
class ActivityLaunchCoroutineTest {
    /**
     * A proxy of T whose every method returns Unit, used for dependencies this test does not
     * check.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> Unit } as T

    private val screens = QuietScreenPresenter()

    /** A registry whose purchases go through [client] on [current], the one activity created, under [loading]'s overlay. */
    internal fun purchaseRegistry(client: BillingClient, current: UiControllerAndroid, loading: Notifier, scope: CoroutineScope): ScreenRegistry {
        // Registering current as Created makes it the activity the purchase repository can launch
        // on.
        val activities = ActivityLifecycleObserver()
        activities.onStateChanged(current, LifecycleState.Created)
        // The same scope is passed for both of the repository's scope parameters.
        val store = InAppPurchaseRepository(client, activities, scope, scope)
        return ScreenRegistry(
            screens, unused(), unused(), fake(), unused(), LoaderModel(store, fake(), unused()), unused(), unused(), fake(), fake(),
            fake<Repository>(), fake(), fake(), fake(), fake(), loading, unused(), fake(), scope,
        )
    }

    @Test
    fun purchaseLaunchesOnTheCurrentActivityUnderTheLoadingOverlay() = runBlocking {
        // Unconfined runs the launched work inside invoke, so the assertions need no waiting.
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        val loading = Notifier()
        val launches = mutableListOf<List<Any?>>()
        val client = object : BillingClient {
            override suspend fun queryProducts(productIds: List<BillingProductId>): Any = Unit
            override fun purchasesFlow() = MutableStateFlow<BillingPurchases?>(null)
            override suspend fun launch(activity: UiControllerAndroid, spec: BillingSkuSpec, allowSkip: Boolean): Any? {
                // Records the activity, the spec, the skip flag and whether the loading overlay
                // was showing when launch was called.
                launches.add(listOf(activity, spec, allowSkip, loading.flow.value is LoadingState))
                return null
            }
        }
        val current = UiControllerAndroid(unused<Activity>())
        val registry = purchaseRegistry(client, current, loading, scope)
        val spec = BillingSkuSpec(unused<BillingProductIdentifier>())
        val request = object : PipelineSource {
            // Reading primary throws, so the test fails if the launch uses anything but secondary.
            override val primary: BillingSku get() = error("not read")
            override val secondary = spec
        }

        // The true argument reaches the client as allowSkip.
        ActivityLaunchCoroutine(registry, request, true).invoke()

        // Exactly one launch happened, on the current activity, with the request's spec, allowSkip
        // true, and the overlay showing.
        assertEquals(listOf(current, spec, true, true), launches.single())
        // The client returned null, and the overlay is back to idle afterwards.
        assertTrue(loading.flow.value == IdleState)
    }
}
