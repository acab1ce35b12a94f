/*
 * Immutable screen argument carrying two purchase flags and a subscription plan, serializable with
 * kotlinx.serialization through PaywallArbitratedSerializer. One constructor serves
 * deserialization and validates a bitmask of the fields that were read; the other builds values
 * directly. equals, hashCode and toString all cover the same three fields, so equal arguments hash
 * alike.
 */
package app.navigation;

import hashing.HashCombiner;
import app.content.upgrade.SubscriptionPlan;

@kotlinx.serialization.Serializable
public final class ArbitratedScreenArgument extends ScreenArgument {
    public static final ArbitratedCompanion Companion = new ArbitratedCompanion();

    public static final kotlinx.serialization.KSerializer[] childSerializers;

    static {

        // One slot per property in declaration order; the two boolean slots are null because only
        // the enum property needs its own serializer, built here from SubscriptionPlan's constants
        // and serial name.
        childSerializers = new kotlinx.serialization.KSerializer[]{
                null, null,

                kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("telmeto.content.state.upgrade.SubscriptionPlan", SubscriptionPlan.values())
        };
    }
    public final boolean autoTriggerPurchase;
    public final boolean subscriptionExpired;

    public final SubscriptionPlan subscriptionPlan;

    public ArbitratedScreenArgument(int seen, boolean autoTriggerPurchase, boolean subscriptionExpired, SubscriptionPlan subscriptionPlan) {
        super();
        // all three fields must have been read during deserialization
        if ((seen & 7) != 7) {
            // Each of the low three bits marks one property; seen = 5 (binary 101) gives 5 & 7 =
            // 5, not 7, so a MissingFieldException is thrown.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, PaywallArbitratedSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.autoTriggerPurchase = autoTriggerPurchase;
        this.subscriptionExpired = subscriptionExpired;
        this.subscriptionPlan = subscriptionPlan;
    }

    /**
     * Direct construction does no checks; a null plan is accepted, counted as 0 by hashCode and
     * printed as null by toString.
     */
    public ArbitratedScreenArgument(boolean autoTriggerPurchase, boolean subscriptionExpired, SubscriptionPlan subscriptionPlan) {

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
        if (!(other instanceof ArbitratedScreenArgument)) return false;
        ArbitratedScreenArgument argument = (ArbitratedScreenArgument) other;
        if (this.autoTriggerPurchase != argument.autoTriggerPurchase) return false;
        if (this.subscriptionExpired != argument.subscriptionExpired) return false;
        // Enum constants are singletons, so comparing the plans by identity is enough.
        return this.subscriptionPlan == argument.subscriptionPlan;
    }

    @Override
    public int hashCode() {
        int hashCode = HashCombiner.combine(Boolean.hashCode(this.subscriptionExpired), Boolean.hashCode(this.autoTriggerPurchase) * 31, 31);
        SubscriptionPlan subscriptionPlan = this.subscriptionPlan;
        return hashCode + (subscriptionPlan == null ? 0 : subscriptionPlan.hashCode());
    }

    public String toString() {
        return "Arbitrated(autoTriggerPurchase=" + this.autoTriggerPurchase + ", subscriptionExpired=" + this.subscriptionExpired + ", subscriptionPlan=" + this.subscriptionPlan + ")";
    }
}
