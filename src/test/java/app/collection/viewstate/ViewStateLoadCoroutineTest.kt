/*
 * Checks that loading a collection's view state leads to a store launch on the collection's sku.
 * Two ArtistRepositoryTest repositories stand in. One has its ui state set to the collection's
 * plan, and the other has its private store swapped by reflection so that observe returns the
 * collection's sku. A fake billing client answers product queries and records launches, and the
 * test idles the main looper before checking them.
 */
package app.collection.viewstate

import android.app.Activity
import app.artist.ActivityLaunchCoroutineTest
import app.artist3.ArtistSummary
import app.billing.purchase.CollectionBillingSku
import app.billing.purchase.CollectionBillingSkuSpec
import app.billing.sku.EntitlementSkus
import app.collection.CollectionState
import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.CollectionId
import app.feature.tabs.BillingPurchases
import app.flow8.ArtistRepository
import app.flow8.ArtistRepositoryTest
import app.license2.SubscriptionCatalog
import org.robolectric.RuntimeEnvironment
import app.serialization.BillingProductId
import app.serialization.BillingSku
import app.serialization.BillingSkuSpec
import app.serialization.ProductCategory
import app.state.Notifier
import app.ui3.UiControllerAndroid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import purchases.BillingClient
import purchases.BillingSuccess
import testing.defaultStrings
import testing.unused

@RunWith(RobolectricTestRunner::class)
class ViewStateLoadCoroutineTest {
    @Test
    fun buyingACollectionLaunchesTheStoreOnItsSku() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        val id = CollectionId("c")
        val productId = BillingProductId.create("collection.c")
        val launches = mutableListOf<BillingSkuSpec>()
        val client = object : BillingClient {
            // Answers every queried id with a subscription sku priced 1.99 USD.
            override suspend fun queryProducts(productIds: List<BillingProductId>): Any = BillingSuccess(productIds.map {
                BillingSku(ProductCategory.Subscription, it, "C", "", "$1.99", 1.99f, "USD", null)
            })
            // No purchases are ever reported.
            override fun purchasesFlow() = MutableStateFlow<BillingPurchases?>(null)
            // Records the spec and returns null instead of opening a store.
            override suspend fun launch(activity: UiControllerAndroid, spec: BillingSkuSpec, allowSkip: Boolean): Any? {
                launches.add(spec)
                return null
            }
        }
        // The settings offer the collection's plan; the store has its sku for the collection.
        val settings = ArtistRepositoryTest().repository(scope)
        (settings.uiState as MutableStateFlow<CollectionBillingSkuSpec?>).value = CollectionBillingSkuSpec(id, BillingSkuSpec(productId))
        val billing = ArtistRepositoryTest().repository(scope)
        val store = settings.artistStore
        // Replaces the private artistStore field with a delegate whose observe returns the sku for
        // product collection.c.
        ArtistRepository::class.java.getDeclaredField("artistStore").apply { isAccessible = true }.set(billing, object : app.artist3.ArtistStore by store {
            override fun observe(categoryId: CategoryId): Flow<CollectionBillingSku?> =
                flowOf(CollectionBillingSku(id, BillingSku(ProductCategory.Subscription, productId, "C", "", "$1.99", 1.99f, "USD", null)))
        })
        val context = RuntimeEnvironment.getApplication()
        val strings = defaultStrings(context)
        // Combines the catalog, the client, the settings and the default strings on the unconfined
        // scope.
        val skus = EntitlementSkus(SubscriptionCatalog(billing), client, settings, strings, scope)
        // The observer holds the activity weakly; the test keeps it reachable until the end.
        val host = UiControllerAndroid(unused<Activity>())
        // The purchase registry comes from a helper in ActivityLaunchCoroutineTest, built around
        // the client and the host.
        val registry = ActivityLaunchCoroutineTest().purchaseRegistry(client, host, Notifier(), scope)
        val state = CollectionState(id, "", emptyList(), ArtistSummary(ArtistId("a")), null, "C", null, false, null)

        CollectionRepository(MutableStateFlow(state), skus, registry, unused()).loadViewState()
        // Runs the work posted to the main looper before the launches are checked.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one launch, for the spec of product collection.c.
        assertEquals(listOf(BillingSkuSpec(productId)), launches)
        java.lang.ref.Reference.reachabilityFence(host)
    }
}
