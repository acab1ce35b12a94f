/*
 * Supplies BillingPurchaseIdRevenueCatSerializer.INSTANCE as the serializer, the same static
 * object on each call.
 */
package app.feature.tabs;

import kotlinx.serialization.KSerializer;

public final class ShapeCompanion {
    public final KSerializer serializer() {
        return BillingPurchaseIdRevenueCatSerializer.INSTANCE;
    }
}
