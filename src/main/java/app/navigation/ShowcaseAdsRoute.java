/*
 * Route for the ads showcase screen at path showcase/ads, exposed as SHOWCASE_ADS with no argument
 * factory, argument name or transition.
 */
package app.navigation;

import transition.TransitionBase;

public final class ShowcaseAdsRoute extends NavRoute {
    public static final ShowcaseAdsRoute SHOWCASE_ADS = new ShowcaseAdsRoute(
            "showcase/ads",
            null,
            null,
            null,
            false,
            126
    );

    public ShowcaseAdsRoute(String route, kotlin.jvm.functions.Function1 argumentsFactory, String argName, TransitionBase transitionBase, boolean route2, int i) {

        super(route, argumentsFactory, argName, transitionBase, route2, i);
    }

    /**
     * Any ShowcaseAdsRoute equals any other, so the constant hash code below satisfies the equals
     * and hashCode contract.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowcaseAdsRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1428954808;
    }

    @Override
    public String toString() {
        return "ShowcaseAds";
    }
}
