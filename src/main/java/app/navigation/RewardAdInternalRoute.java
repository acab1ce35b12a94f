/*
 * Route for the internal reward-ad screen at path reward-ad-internal, created as
 * REWARD_AD_INTERNAL in a static initializer with no argument factory, argument name or
 * transition.
 */
package app.navigation;

import transition.TransitionBase;

public final class RewardAdInternalRoute extends NavRoute {
    public static final RewardAdInternalRoute REWARD_AD_INTERNAL;

    static {

        REWARD_AD_INTERNAL = new RewardAdInternalRoute("reward-ad-internal", null, null, null, false, 126);
    }

    public RewardAdInternalRoute(String route, kotlin.jvm.functions.Function1 argumentsFactory, String argName, TransitionBase transitionBase, boolean route2, int i) {

        super(route, argumentsFactory, argName, transitionBase, route2, i);
    }

    /**
     * Equality depends on type alone, which keeps it consistent with the constant hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RewardAdInternalRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1842405418;
    }

    @Override
    public String toString() {
        return "RewardAdInternal";
    }
}
