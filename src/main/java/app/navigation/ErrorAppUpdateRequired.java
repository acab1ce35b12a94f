/*
 * A singleton navigation route for the fixed path "error/app-update-required", with no argument
 * factory, argument name or argument type.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

public final class ErrorAppUpdateRequired extends NavRoute {

    /**
     * Argument-free routes in this package pass 126 as the last constructor value, while routes
     * carrying an id pass 120.
     */
    public static final ErrorAppUpdateRequired route = new ErrorAppUpdateRequired("error/app-update-required", null, null, null, false, 126);

    public ErrorAppUpdateRequired(String route, Function1 factory, String argName, transition.TransitionBase argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorAppUpdateRequired)) return false;
        // Equality checks only the type and ignores the route fields, so every instance matches
        // and shares the constant hash.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1437989316;
    }

    @Override
    public final String toString() {
        return "ErrorAppUpdateRequired";
    }
}
