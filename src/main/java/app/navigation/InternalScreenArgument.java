/*
 * Immutable argument holding the auto-purchase and expiry flags plus a subscription plan,
 * serialized by InternalScreenArgumentSerializer. The four-argument constructor serves
 * deserialization and rejects incomplete input by checking the seen bitmask; the three-argument
 * one is for code that builds the value itself. All three fields take part in equals, hashCode and
 * toString.
 */
package app.navigation;

import hashing.HashCombiner;
import app.content.upgrade.SubscriptionPlan;

@kotlinx.serialization.Serializable
public final class InternalScreenArgument extends ScreenArgument {
    public static final InternalCompanion Companion = new InternalCompanion();

    public static final kotlinx.serialization.KSerializer[] childSerializers;

    static {

        // Per-property serializers in field order: nulls for the two booleans, and an enum
        // serializer made from SubscriptionPlan.values() for the plan.
        childSerializers = new kotlinx.serialization.KSerializer[]{
                null, null,

                kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("telmeto.content.state.upgrade.SubscriptionPlan", SubscriptionPlan.values())
        };
    }
    public final boolean autoTriggerPurchase;
    public final boolean subscriptionExpired;

    public final SubscriptionPlan subscriptionPlan;

    public InternalScreenArgument(int seen, boolean autoTriggerPurchase, boolean subscriptionExpired, SubscriptionPlan subscriptionPlan) {
        super();
        // all three fields must have been read during deserialization
        if ((seen & 7) != 7) {
            // With seen = 3 (binary 011) one of the three bits is clear, 3 & 7 = 3 differs from 7,
            // and the library reports the fields whose bits are missing.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, InternalScreenArgumentSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.autoTriggerPurchase = autoTriggerPurchase;
        this.subscriptionExpired = subscriptionExpired;
        this.subscriptionPlan = subscriptionPlan;
    }

    /**
     * No validation here: any plan, including null, is stored as given, and hashCode maps a null
     * plan to 0.
     */
    public InternalScreenArgument(boolean autoTriggerPurchase, boolean subscriptionExpired, SubscriptionPlan subscriptionPlan) {

        this.autoTriggerPurchase = autoTriggerPurchase;
        this.subscriptionExpired = subscriptionExpired;
        this.subscriptionPlan = subscriptionPlan;
    }

    @Override

    public final boolean isSubscriptionExpired() {
        return subscriptionExpired;
    }

    @Override

    public final SubscriptionPlan getSubscriptionPlan() {
        return subscriptionPlan;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InternalScreenArgument)) return false;
        InternalScreenArgument argument = (InternalScreenArgument) other;
        if (this.autoTriggerPurchase != argument.autoTriggerPurchase) return false;
        if (this.subscriptionExpired != argument.subscriptionExpired) return false;
        // SubscriptionPlan is an enum, so == compares the constants correctly.
        return this.subscriptionPlan == argument.subscriptionPlan;
    }

    @Override
    public int hashCode() {
        int hashCode = HashCombiner.combine(Boolean.hashCode(this.subscriptionExpired), Boolean.hashCode(this.autoTriggerPurchase) * 31, 31);
        SubscriptionPlan subscriptionPlan = this.subscriptionPlan;
        return hashCode + (subscriptionPlan == null ? 0 : subscriptionPlan.hashCode());
    }

    public String toString() {
        return "Internal(autoTriggerPurchase=" + this.autoTriggerPurchase + ", subscriptionExpired=" + this.subscriptionExpired + ", subscriptionPlan=" + this.subscriptionPlan + ")";
    }
}
