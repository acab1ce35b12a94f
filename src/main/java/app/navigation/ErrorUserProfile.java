/*
 * A singleton route for "error/user-profile/{id}" with one "id" argument produced by
 * ScreenArgumentLambda(9).
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

public final class ErrorUserProfile extends NavRoute {

    /**
     * The "{id}" placeholder matches the argName "id", and the last value is 120 as in the other
     * id-carrying routes.
     */
    public static final ErrorUserProfile route = new ErrorUserProfile("error/user-profile/{id}", new ScreenArgumentLambda(9), "id", null, false, 120);

    public ErrorUserProfile(String route, Function1 factory, String argName, transition.TransitionBase argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorUserProfile)) return false;
        // Any two instances are equal, so the constant hash below stays consistent.
        return true;
    }

    @Override
    public final int hashCode() {
        return 701197265;
    }

    @Override
    public final String toString() {
        return "ErrorUserProfile";
    }
}
