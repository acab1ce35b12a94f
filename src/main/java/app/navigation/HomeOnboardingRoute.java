/*
 * Navigation route for the home onboarding screen at the fixed path home/onboarding, with null
 * passed for the argument factory, argument name and transition.
 */
package app.navigation;

import transition.TransitionBase;

public final class HomeOnboardingRoute extends NavRoute {
    public static final HomeOnboardingRoute HOME_ONBOARDING = new HomeOnboardingRoute(
            "home/onboarding",
            null,
            null,
            null,
            false,
            126
    );

    public HomeOnboardingRoute(String route, kotlin.jvm.functions.Function1 argumentsFactory, String argName, TransitionBase transitionBase, boolean route2, int i) {

        super(route, argumentsFactory, argName, transitionBase, route2, i);
    }

    /**
     * Any HomeOnboardingRoute equals any other, matching the fixed hashCode below; the class
     * carries no state of its own.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeOnboardingRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -2073221451;
    }

    @Override
    public String toString() {
        return "HomeOnboarding";
    }
}
