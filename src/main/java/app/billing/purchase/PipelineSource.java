/*
 * Contract supplying one primary ProductDetails and one secondary BillingSkuSpec.
 */
package app.billing.purchase;

import app.serialization.BillingSkuSpec;
import app.serialization.ProductDetails;

public interface PipelineSource {

    ProductDetails getPrimary();

    BillingSkuSpec getSecondary();
}
