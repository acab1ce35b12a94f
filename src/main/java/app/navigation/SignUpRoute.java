/*
 * Route for the sign-up screen at path sign-up, held as SIGN_UP, with no arguments and
 * NoTransition passed explicitly as its transition.
 */
package app.navigation;

import transition.TransitionBase;

public final class SignUpRoute extends NavRoute {
    public static final SignUpRoute SIGN_UP;

    static {

        SIGN_UP = new SignUpRoute("sign-up", null, null, NoTransition.INSTANCE_NONE, false, 86);
    }

    public SignUpRoute(String route, kotlin.jvm.functions.Function1 argumentsFactory, String argName, TransitionBase transitionBase, boolean route2, int i) {

        super(route, argumentsFactory, argName, transitionBase, route2, i);
    }

    /**
     * Equality is by type alone, consistent with the constant hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SignUpRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1808244077;
    }

    @Override
    public String toString() {
        return "SignUp";
    }
}
