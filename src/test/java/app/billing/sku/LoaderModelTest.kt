/*
 * Tests LoaderModel's subscription plans, using a fake billing client, a real artist repository
 * and the remote-config pipeline. The pipeline re-reads Firebase Remote Config each time updates
 * emits. The first test checks the monthly plan and its price, then turns subscriptions off
 * through a default and emits, expecting null. The second checks that a failed store query gives
 * null. tearDown clears the defaults so later tests see none.
 */
package app.billing.sku

import app.feature.tabs.BillingPurchases
import app.serialization.BillingSkuSpec
import app.ui3.UiControllerAndroid
import kotlinx.coroutines.flow.MutableStateFlow
import app.billing.Store
import app.billing.purchase.SubscriptionUnlimitedMonthly
import app.flow14.FlowPipelineBuilder
import app.flow14.FlowProvider
import app.flow14.RemoteConfigReader
import app.flow8.ArtistRepositoryTest
import app.license2.SubscriptionCatalog
import app.serialization.BillingProductId
import app.serialization.BillingSku
import app.serialization.ProductCategory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import purchases.BillingClient
import purchases.BillingSuccess
import testing.defaultStrings

@RunWith(RobolectricTestRunner::class)
class LoaderModelTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    /**
     * Each emission here makes the config pipeline read Remote Config again.
     */
    private val updates = MutableSharedFlow<Unit>()

    @After
    fun tearDown() {
        scope.cancel()
        // Clears the defaults the first test sets, so later tests see the flag unset.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    /** A store that has every sku it is asked for, at 4.99 USD, or (when [fails]) answers a failure. */
    private fun client(fails: Boolean) = object : BillingClient {
        // Returns a success listing one sku for each requested id, or the string "failed" when
        // fails is set.
        override suspend fun queryProducts(productIds: List<BillingProductId>): Any =
            if (fails) "failed" else BillingSuccess(productIds.map {
                BillingSku(ProductCategory.Subscription, it, "Plus", "", "$4.99", 4.99f, "USD", null)
            })
        // Reports no purchases, as a flow holding null.
        override fun purchasesFlow() = MutableStateFlow<BillingPurchases?>(null)
        // Launching a purchase does nothing and returns null.
        override suspend fun launch(activity: UiControllerAndroid, spec: BillingSkuSpec, allowSkip: Boolean): Any? = null
    }

    private fun loader(fails: Boolean): LoaderModel {
        val context = RuntimeEnvironment.getApplication()
        val strings = defaultStrings(context)
        // Builds the artist repository with the helper from ArtistRepositoryTest, on this test's
        // scope.
        val repository = ArtistRepositoryTest().repository(scope)
        val skus = EntitlementSkus(SubscriptionCatalog(repository), client(fails), repository, strings, scope)
        // The provider's flow is the test's updates, so the test controls when config is re-read.
        val config = FlowPipelineBuilder(object : FlowProvider { override fun getFlow(): SharedFlow<*> = updates }, RemoteConfigReader, scope)
        return LoaderModel(object : Store {}, skus, config)
    }

    @Test
    fun monthlyPlanReachesThePaywallWithItsPriceWhileSubscriptionsAreOn() = runBlocking {
        // firstLazy yields the monthly plan flow; it is cast to Flow<Any?> to read its values.
        val plans = loader(fails = false).firstLazy.value as Flow<Any?>

        // Skips any leading null until the plan appears.
        val plan = plans.first { it != null } as SubscriptionUnlimitedMonthly
        assertEquals("art.panels.sub.monthly.tier1", plan.billingSku.productId.productId)
        // The label appends " /mo" to the store's price string "$4.99".
        assertEquals("$4.99 /mo", plan.pricePerMonthLabel)

        // Setting the flag's default to false and then emitting makes the pipeline re-read it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("upgrade_enable_any_subs" to false))
        updates.emit(Unit)
        // With subscriptions off, the plan flow's value is null.
        assertNull(plans.first())
    }

    @Test
    fun aFailedStoreQueryLeavesThePlanOut() = runBlocking {
        // thirdLazy holds the plan flow checked here; with a failing query the plan is left out
        // and the value is null.
        val plans = loader(fails = true).thirdLazy.value as Flow<Any?>

        assertNull(plans.first())
    }
}
