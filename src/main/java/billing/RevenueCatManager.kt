/*
 * Wraps the shared RevenueCat Purchases client in coroutine calls for customer info, offerings,
 * products, restore and sync. Each suspend method suspends until one of two PurchaseCallback
 * objects resumes it, and turns any thrown exception into that result type's Error case instead of
 * rethrowing. The customerInfoFlow StateFlow starts collecting when the manager is built, so the
 * shared Purchases instance must be available by then. getStoreProduct combines the product and
 * offering lookups to resolve one identifier.
 */
package billing

import app.serialization.BillingSku as ProductDetails
import app.serialization.BillingProductId as ProductIdentifier
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.getProductsWith
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.restorePurchasesWith
import com.revenuecat.purchases.syncPurchasesWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.suspendCancellableCoroutine
import app.settings7.Logger
import purchase.PurchaseCallback

class RevenueCatManager(scope: CoroutineScope) : BillingApi {
    /**
     * Resolved on first access only, and getPurchases casts it back to Purchases on every call.
     */
    private val purchasesHolder by lazy { Purchases.sharedInstance }
    /**
     * Holds null until the first customer info result arrives, then always the latest result,
     * whether fetched at start or pushed by the listener.
     */
    val customerInfoFlow: StateFlow<Result?>

    init {
        // Emits every customer info update pushed by RevenueCat until the flow is closed.
        val raw = callbackFlow<Result> {
            // Only one update listener is set on the shared instance, so a second collector of
            // this raw flow would replace the first one's listener.
            getPurchases().updatedCustomerInfoListener = CustomerInfoUpdateListener(this)
            // Removing the listener on close stops RevenueCat from sending into a flow that has
            // already been cancelled.
            awaitClose { getPurchases().removeUpdatedCustomerInfoListener() }
        }
        // onStart fetches the current info before any pushed update, and Eagerly begins collecting
        // in the given scope during construction, not on first subscriber.
        this.customerInfoFlow = raw
            .onStart { emit(getCustomerInfo()) }
            .stateIn(scope, SharingStarted.Eagerly, null)
    }

    private val purchasesListener = PurchasesListener()

    fun getPurchases(): Purchases = this.purchasesHolder as Purchases

    suspend fun getCustomerInfo(): Result = try {
        suspendCancellableCoroutine { continuation ->
            getPurchases().getCustomerInfoWith(
                PurchaseCallback(continuation, 1), PurchaseCallback(continuation, 2))
        }
    } catch (e: Exception) {
        Result.Error(e)
    }

    /**
     * It also issues a product request for one fixed id to purchasesListener. Only the two
     * offerings callbacks resume this coroutine.
     */
    suspend fun getOfferings(): OfferingsResult = try {
        suspendCancellableCoroutine { continuation ->
            val ids = listOf("panels.playstore.iap.collection.sampleartist_pixelized")
            getPurchases().getProducts(ids, purchasesListener)
            getPurchases().getOfferingsWith(
                PurchaseCallback(continuation, 3), PurchaseCallback(continuation, 4))
        }
    } catch (e: Exception) {
        OfferingsResult.Error(e)
    }

    suspend fun getProducts2(ids: List<String>): ProductsResult = try {
        suspendCancellableCoroutine { continuation ->
            getPurchases().appUserID
            getPurchases().getProductsWith(ids, null, PurchaseCallback(continuation, 5),
                PurchaseCallback(continuation, 6))
        }
    } catch (e: Exception) {
        ProductsResult.Error(e)
    }

    /**
     * A failed product lookup calls switchFunction and returns null. A success with no native sku
     * falls back to the offerings. For example, an empty product list leads to a scan of the
     * offering products, and the method throws IllegalArgumentException when none matches.
     */
    suspend fun getStoreProduct(productIdentifier: ProductIdentifier, switchFunction: (Any?) -> Any?): StoreProduct? {
        val ids = listOf(productIdentifier.productId)
        val productsResult = getProducts2(ids)
        val found = when (productsResult) {
            is ProductsResult.Success -> productsResult.products.firstOrNull()
            is ProductsResult.Failure -> {
                switchFunction.invoke(productsResult)
                return null
            }
        }
        val product = found?.nativeSku
        if (product == null) {
            // Fall back to the products attached to the offerings.
            val offeringsResult = getOfferings()
            val iterable = when (offeringsResult) {
                is OfferingsResult.Success -> offeringsResult.products
                is OfferingsResult.Failure -> {
                    switchFunction.invoke(productsResult)
                    return null
                }
            }
            var found2: Any? = null
            var iterator = iterable.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val element = iterator.next()
                // Each element is cast to ProductDetails, so any other element type would throw
                // ClassCastException here.
                if ((element as ProductDetails).productId.equals(productIdentifier)) {
                    found2 = element
                    break
                }
            }
            val some = found2 as? ProductDetails
            if (some == null) {
                throw IllegalArgumentException("No billing sku found for $productIdentifier".toString())
            }
            return some.nativeSku as StoreProduct
        }
        return product
    }

    /**
     * Uses the same two-callback and error-wrapping pattern as getCustomerInfo, but for restoring
     * purchases.
     */
    suspend fun restorePurchases(): Result = try {
        suspendCancellableCoroutine { continuation ->
            getPurchases().restorePurchasesWith(
                PurchaseCallback(continuation, 7), PurchaseCallback(continuation, 8))
        }
    } catch (e: Exception) {
        Result.Error(e)
    }

    /**
     * Uses the same pattern again, here for syncing purchases.
     */
    suspend fun syncPurchases(): Result = try {
        suspendCancellableCoroutine { continuation ->
            getPurchases().syncPurchasesWith(
                PurchaseCallback(continuation, 9), PurchaseCallback(continuation, 10))
        }
    } catch (e: Exception) {
        Result.Error(e)
    }

    companion object {
        val logTag = Logger(6, "[Billing] RevenueCatManagerAndroid", false)
    }
}
