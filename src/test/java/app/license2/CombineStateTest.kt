/*
 * Checks that CombineState, given purchases and a list of collection items, keeps only the items
 * whose product a verified purchase holds, in list order. It returns an empty list when the
 * purchases are unverified, empty or null.
 */
package app.license2

import app.billing.purchase.CollectionBillingSkuSpec
import app.content.id.CollectionId
import app.feature.tabs.BillingPurchaseIdRevenueCat
import app.feature.tabs.BillingPurchaseRevenueCat
import app.feature.tabs.BillingPurchases
import app.serialization.BillingProductId
import app.serialization.BillingSkuSpec
import org.junit.Assert.assertEquals
import org.junit.Test

class CombineStateTest {
    private fun spec(product: String) = BillingSkuSpec(BillingProductId.create(product))
    private fun item(collection: String, product: String) = CollectionBillingSkuSpec(CollectionId(collection), spec(product))
    /**
     * Each purchase's id is built from its first product, and one purchase may hold several
     * products.
     */
    private fun purchase(vararg products: String) =
        BillingPurchaseRevenueCat(BillingPurchaseIdRevenueCat(products.first(), null, 0L), products.map(::spec), "")

    private val items = listOf(item("a", "p.a"), item("b", "p.b"), item("c", "p.c"))

    /**
     * Only the purchases and the item list vary; the other two arguments are null.
     */
    private fun combine(purchases: BillingPurchases?, list: List<Any?> = items): Any? =
        CombineState(4, null).invoke(null, purchases, list, null)

    @Test
    fun keepsTheItemsWhoseProductAVerifiedPurchaseHolds() {
        // p.x matches no item, so only p.c and p.a unlock items, namely c and a.
        val purchases = BillingPurchases(listOf(purchase("p.c"), purchase("p.x", "p.a")), emptyList(), null)

        // The result follows the items' order, a then c, even though the purchase of p.c comes
        // first.
        assertEquals(listOf(items[0], items[2]), combine(purchases))
    }

    @Test
    fun unverifiedOrNoPurchasesUnlockNothing() {
        // A purchase in the second list of BillingPurchases unlocks nothing.
        assertEquals(emptyList<Any>(), combine(BillingPurchases(null, listOf(purchase("p.a")), null)))
        assertEquals(emptyList<Any>(), combine(BillingPurchases.EMPTY))
        assertEquals(emptyList<Any>(), combine(null))
    }
}
