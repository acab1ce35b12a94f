package app.feature.tabs;

import yj.KSerializer;

/**
 * Companion whose serializer() always returns the Play purchase-id serializer.
 */
public final class ValueCompanion {
    public final KSerializer serializer() {
        return BillingPurchaseIdPlaySerializer.INSTANCE;
    }
}
