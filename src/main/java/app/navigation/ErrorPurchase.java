/*
 * A singleton route for "error/purchase/{id}" whose single "id" argument is handled by
 * ScreenArgumentLambda(6).
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

public final class ErrorPurchase extends NavRoute {

    /**
     * This is a field initializer rather than a static block as in ErrorNetwork, but both run
     * exactly once when the class loads.
     */
    public static final ErrorPurchase route = new ErrorPurchase("error/purchase/{id}", new ScreenArgumentLambda(6), "id", null, false, 120);

    public ErrorPurchase(String route, Function1 factory, String argName, transition.TransitionBase argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorPurchase)) return false;
        // Equality is by type only and is paired with the constant hash below.
        return true;
    }

    @Override
    public final int hashCode() {
        return -277606034;
    }

    @Override
    public final String toString() {
        return "ErrorPurchase";
    }
}
