/*
 * Supplies BillingPurchaseIdPlaySerializer.INSTANCE as the serializer, the same static object on
 * each call.
 */
package app.feature.tabs;

import kotlinx.serialization.KSerializer;

public final class ValueCompanion {
    public final KSerializer serializer() {
        return BillingPurchaseIdPlaySerializer.INSTANCE;
    }
}
