package app.navigation;

import upgrade.SubscriptionPlan;

/**
 * Base type for paywall arguments; its serializer is polymorphic and built lazily.
 */
@yj.h_2
public abstract class ScreenArgument extends ConfigUpdate {
    public static final ScreenArgumentCompanion Companion = new ScreenArgumentCompanion();

    /**
     * Built once on first access and published so that any thread may read it.
     */
    public static final Object lazySerializer = app.render4.D_2.n(xh.j_2.PUBLICATION, new BooleanConfigContinuation3(13));

    public ScreenArgument() {
    }

    public abstract boolean isSubscriptionExpired();

    public abstract SubscriptionPlan getSubscriptionPlan();
}
