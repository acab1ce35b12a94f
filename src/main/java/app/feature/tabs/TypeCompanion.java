/*
 * Supplies BillingPurchaseIdDebugSerializer.INSTANCE as the serializer, the same static object on
 * each call.
 */
package app.feature.tabs;

import kotlinx.serialization.KSerializer;

public final class TypeCompanion {
    public final KSerializer serializer() {
        return BillingPurchaseIdDebugSerializer.INSTANCE;
    }
}
