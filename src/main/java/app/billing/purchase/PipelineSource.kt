package app.billing.purchase

import app.serialization.BillingSku
import app.serialization.BillingSkuSpec

/**
 * Supplies the primary product details and the secondary SKU spec for a purchase pipeline.
 *
 * Built in place of `PipelineSource.java`, the compiled form of this interface: its Kotlin
 * implementers override the two members as properties.
 */
interface PipelineSource {

    val primary: BillingSku

    val secondary: BillingSkuSpec
}
