/*
 * A singleton route for "error/network/{id}" that carries one argument named "id", supplied
 * through ScreenArgumentLambda(5).
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

public final class ErrorNetwork extends NavRoute {

    public static final ErrorNetwork route;

    static {
        // Created once at class load in a static block; like the other id routes, it passes 120 as
        // the last value.
        route = new ErrorNetwork("error/network/{id}", new ScreenArgumentLambda(5), "id", null, false, 120);
    }

    public ErrorNetwork(String route, Function1 factory, String argName, transition.TransitionBase argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorNetwork)) return false;
        // The type check alone decides equality, so the route fields never affect comparisons or
        // hashing.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1639746593;
    }

    @Override
    public final String toString() {
        return "ErrorNetwork";
    }
}
