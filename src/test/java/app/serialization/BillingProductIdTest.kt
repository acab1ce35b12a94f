/*
 * Tests how BillingProductId.create chooses its subtype and what equality and hashing compare,
 * then checks that a BillingSkuSpec survives a JSON round trip with its subtype intact.
 */
package app.serialization

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BillingProductIdTest {
    @Test
    fun createPicksKindByPlanAndEqualityIgnoresEntitlement() {
        // Without a plan id, create returns a BillingProductIdentifier, and the entitlement id
        // does not take part in equality.
        val plain = BillingProductId.create("sku.monthly", entitlementId = "plus")
        val withPlan = BillingProductId.create("sku.monthly", planId = "base")
        assertTrue(plain is BillingProductIdentifier)
        assertTrue(withPlan is BillingProductIdWithPlan)
        assertEquals(plain, BillingProductId.create("sku.monthly", entitlementId = "other"))
        // The hash code also ignores the entitlement, matching an id created with none.
        assertEquals(plain.hashCode(), BillingProductId.create("sku.monthly").hashCode())
        assertNotEquals(plain, withPlan)
        // For ids with a plan, the plan id takes part in equality.
        assertNotEquals(withPlan, BillingProductId.create("sku.monthly", planId = "other"))
    }

    @Test
    fun skuSpecRoundTripsWithItsSubtype() {
        // Positional arguments: product id, entitlement id, plan id.
        val spec = BillingSkuSpec(BillingProductId.create("sku.annual", "plus", "annual-base"))
        val decoded = Json.decodeFromString(BillingSkuSpec.serializer(), Json.encodeToString(BillingSkuSpec.serializer(), spec))
        assertEquals(spec, decoded)
        // The decoded id must still be the plan subtype, keeping its plan id.
        assertEquals("annual-base", (decoded.productId as BillingProductIdWithPlan).planId)
    }
}
