/*
 * Abstract serializable base for screen arguments that expose a subscription-expired flag and a
 * subscription plan; its serializer is created lazily by ScreenArgumentRegistry(13) and reached
 * through Companion.
 */
package app.navigation;

import app.content.upgrade.SubscriptionPlan;

@kotlinx.serialization.Serializable
public abstract class ScreenArgument extends ConfigUpdate {
    public static final ScreenArgumentCompanion Companion = new ScreenArgumentCompanion();

    public static final Object lazySerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ScreenArgumentRegistry(13));

    public ScreenArgument() {
    }

    public abstract boolean isSubscriptionExpired();

    public abstract SubscriptionPlan getSubscriptionPlan();
}
