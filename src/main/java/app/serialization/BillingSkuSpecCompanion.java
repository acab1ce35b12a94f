package app.serialization;

import serialization.TypeDescriptor;

public final class BillingSkuSpecCompanion {
    public final TypeDescriptor serializer() {
        // Every call hands back the shared BillingSkuSpecSerializer instance, never a fresh one.
        return BillingSkuSpecSerializer.INSTANCE;
    }
}
