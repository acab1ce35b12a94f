/*
 * Calls PurchaseCallback inside suspendCancellableCoroutine, so the callback resumes the
 * continuation with its result. The integer passed to the callback picks which result type it
 * produces: kinds 3, 5 and 6 are used here. A subscription product becomes a BillingSku with its
 * plan id and decimal price. A product of unknown type throws IllegalArgumentException. A store
 * error is wrapped, keeping the same error object, in the failure type of the call kind.
 */
package purchase

import app.serialization.BillingProductId
import app.serialization.BillingSku
import app.serialization.ProductCategory
import billing.OfferingsFailure
import billing.OfferingsResult
import billing.ProductsFailure
import billing.ProductsResult
import billing.ProductsSuccess
import com.android.billingclient.api.ProductDetails
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.Price
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseCallbackTest {

    /**
     * Builds a store product with a 4,990,000-micro EUR price and base plan "plus-monthly-base".
     */
    private fun googleProduct(type: ProductType): GoogleStoreProduct {
        // Play Billing's own details object is only carried along; its constructor is package-private.
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }
            .newInstance("""{"productId":"plus.monthly","type":"subs","title":"Plus","name":"Plus","description":"d"}""")
        return GoogleStoreProduct(
            "plus.monthly", "plus-monthly-base", type, Price("€4.99", 4_990_000L, "EUR"),
            "Plus", "Plus (App)", "All wallpapers", null, null, null, details,
        )
    }

    @Test
    fun foundProductsResumeAsBillingSkusWithTheirPlanId() = runBlocking {
        val product = googleProduct(ProductType.SUBS)
        // The callback resumes the continuation inside the block, so the coroutine returns its
        // result at once.
        val result = suspendCancellableCoroutine<ProductsResult> { PurchaseCallback(it, 6).invoke(listOf(product)) }
        val success = result as ProductsSuccess
        assertEquals(listOf(product), success.storeProducts)
        // The price follows from micros: 4,990,000 / 1,000,000 = 4.99f; the formatted "€4.99" and
        // "EUR" pass through, and the store product is kept on the sku.
        assertEquals(
            listOf(BillingSku(ProductCategory.Subscription, BillingProductId.create("plus.monthly", planId = "plus-monthly-base"),
                "Plus (App)", "All wallpapers", "€4.99", 4.99f, "EUR", product)),
            success.products,
        )
    }

    /**
     * The exception thrown inside the callback comes out of runBlocking to the test.
     */
    @Test(expected = IllegalArgumentException::class)
    fun aProductOfUnknownTypeIsRejected() {
        runBlocking {
            suspendCancellableCoroutine<ProductsResult> { PurchaseCallback(it, 6).invoke(listOf(googleProduct(ProductType.UNKNOWN))) }
        }
    }

    @Test
    fun aStoreErrorResumesEachCallWithItsOwnFailure() = runBlocking {
        // The same error object is passed to both calls.
        val error = PurchasesError(PurchasesErrorCode.NetworkError, "offline")
        // getOfferings registers kinds 3/4, getProducts2 kinds 5/6.
        val offerings = suspendCancellableCoroutine<OfferingsResult> { PurchaseCallback(it, 3).invoke(error) }
        // assertSame: the failure holds the very error it was given.
        assertSame(error, (offerings as OfferingsFailure).error)
        val products = suspendCancellableCoroutine<ProductsResult> { PurchaseCallback(it, 5).invoke(error) }
        assertSame(error, (products as ProductsFailure).error)
    }
}
