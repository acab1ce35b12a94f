package app.feature.tabs;

import yj.KSerializer;

/**
 * Companion whose serializer() always returns the debug purchase-id serializer.
 */
public final class TypeCompanion {
    public final KSerializer serializer() {
        return BillingPurchaseIdDebugSerializer.INSTANCE;
    }
}
