/*
 * Round-trips the sealed BillingPurchaseId hierarchy through kotlinx.serialization's default Json.
 * Its polymorphic form writes a "type" discriminator holding each subclass's serial name before
 * the fields, and it decodes back by that name.
 */
package app.feature.tabs

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BillingPurchaseIdTest {
    /**
     * Default Json settings: as the expected text shows, a null property is written out
     * explicitly.
     */
    private val json = Json

    @Test
    fun storesEachKindUnderItsSerialNameAndReadsItBack() {
        val id: BillingPurchaseId = BillingPurchaseIdRevenueCat("pro_yearly", null, 1700000000000L)
        val text = json.encodeToString(BillingPurchaseId.serializer(), id)
        assertEquals(
            """{"type":"action.billing.purchase.BillingPurchaseId.BillingPurchaseIdRevenueCat",""" +
                """"productIdentifier":"pro_yearly","productPlanIdentifier":null,"originalPurchaseDateEpoch":1700000000000}""",
            text,
        )
        // Decoding the encoded text gives back an equal object.
        assertEquals(id, json.decodeFromString(BillingPurchaseId.serializer(), text))
        val play = """{"type":"action.billing.purchase.BillingPurchaseId.BillingPurchaseIdPlay","orderId":"GPA.1"}"""
        // The subclass is chosen by the serial name in type, and the Play kind carries only
        // orderId.
        assertEquals(BillingPurchaseIdPlay("GPA.1"), json.decodeFromString(BillingPurchaseId.serializer(), play))
    }

    @Test
    fun aMissingRequiredFieldIsRejected() {
        // productPlanIdentifier may hold null but its key must be present
        val text = """{"type":"action.billing.purchase.BillingPurchaseId.BillingPurchaseIdRevenueCat",""" +
            """"productIdentifier":"pro_yearly","originalPurchaseDateEpoch":1}"""
        // A nullable property with no default value is still required, so the missing
        // productPlanIdentifier key fails decoding.
        assertThrows(MissingFieldException::class.java) { json.decodeFromString(BillingPurchaseId.serializer(), text) }
        // The Debug kind's serial name is accepted, but an object with no other fields still fails
        // with MissingFieldException.
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(BillingPurchaseId.serializer(), """{"type":"action.billing.purchase.BillingPurchaseId.BillingPurchaseIdDebug"}""")
        }
    }
}
