/*
 * Route for the profile screen with the pattern profile/{id}, created once as PROFILE, passing
 * null for the argument factory, argument name and transition.
 */
package app.navigation;

import transition.TransitionBase;

public final class ProfileRoute extends NavRoute {
    public static final ProfileRoute PROFILE;

    static {

        PROFILE = new ProfileRoute("profile/{id}", null, null, null, false, 126);
    }

    public ProfileRoute(String route, kotlin.jvm.functions.Function1 argumentsFactory, String argName, TransitionBase transitionBase, boolean route2, int i) {

        super(route, argumentsFactory, argName, transitionBase, route2, i);
    }

    /**
     * All ProfileRoute objects are equal and hash to one constant.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProfileRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1676296110;
    }

    @Override
    public String toString() {
        return "Profile";
    }
}
