/*
 * An argument-free singleton route for the fixed path "error/subscription-expired", with null
 * factory, argument name and argument type.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

public final class ErrorSubscriptionExpired extends NavRoute {

    /**
     * With no placeholder in the path, no factory or argName is supplied, and the last value is
     * 126 as in the other plain routes.
     */
    public static final ErrorSubscriptionExpired route = new ErrorSubscriptionExpired("error/subscription-expired", null, null, null, false, 126);

    public ErrorSubscriptionExpired(String route, Function1 factory, String argName, transition.TransitionBase argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorSubscriptionExpired)) return false;
        // Every instance matches every other, because route fields play no part in equality.
        return true;
    }

    @Override
    public final int hashCode() {
        return 523090107;
    }

    @Override
    public final String toString() {
        return "ErrorSubscriptionExpired";
    }
}
