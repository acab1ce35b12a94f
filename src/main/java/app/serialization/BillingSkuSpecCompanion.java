/*
 * Hands out BillingSkuSpec's KSerializer by delegating to its companion.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public final class BillingSkuSpecCompanion {
    public final KSerializer serializer() {
        return BillingSkuSpec.Companion.serializer();
    }
}
