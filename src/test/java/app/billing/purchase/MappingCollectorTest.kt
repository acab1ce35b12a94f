/*
 * Tests the two MappingCollector forms. Built with the id first, it maps each list of purchase
 * records to that collection's record. Built with the downstream first, it rekeys a collection sku
 * to the given collection. Each emission goes to a downstream that appends to emitted.
 */
package app.billing.purchase

import app.content.id.CollectionId
import app.serialization.BillingProductId
import app.serialization.BillingSku
import app.serialization.ProductCategory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MappingCollectorTest {
    private val id = CollectionId("c1")
    private val emitted = mutableListOf<Any?>()
    /**
     * The downstream records every value it receives, nulls included, in order.
     */
    private val downstream = FlowCollector<Any?> { emitted += it }

    @Test
    fun recordsBecomeThePurchaseFlagOfTheCollection() = runBlocking {
        // The id comes first here; the sku test passes the downstream first.
        val collector = MappingCollector(id, downstream)

        // Here the list holds a record for the id, so its flag, true, is forwarded.
        collector.emit(listOf(PurchaseRecord(CollectionId("c0"), false), PurchaseRecord(id, true)))
        // This list has no record for c1, so false is forwarded.
        collector.emit(listOf(PurchaseRecord(CollectionId("c0"), true)))
        // A null list is forwarded as an unknown flag, null.
        collector.emit(null)

        // A missing record reads as not purchased; a missing list as unknown.
        assertEquals(listOf(PurchaseRecord(id, true), PurchaseRecord(id, false), PurchaseRecord(id, null)), emitted)
    }

    @Test
    fun skuIsRekeyedToTheCollection() = runBlocking {
        val sku = BillingSku(ProductCategory.InApp, BillingProductId.create("p1"), "t", "d", "1 €", 1f, "EUR", null)
        val collector = MappingCollector(downstream, id)

        // The sku keeps its data but gets the collector's id in place of "other"; a null passes
        // through as null.
        collector.emit(CollectionBillingSku(CollectionId("other"), sku))
        collector.emit(null)

        assertEquals(listOf(CollectionBillingSku(id, sku), null), emitted)
    }
}
