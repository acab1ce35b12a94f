/*
 * An argument-free singleton route for the fixed path "error/remote-data-fetch", with null
 * factory, argument name and argument type.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

public final class ErrorRemoteDataFetch extends NavRoute {

    /**
     * The path has no placeholder, so null stands in for the factory and argName, and the last
     * value is 126.
     */
    public static final ErrorRemoteDataFetch route = new ErrorRemoteDataFetch("error/remote-data-fetch", null, null, null, false, 126);

    public ErrorRemoteDataFetch(String route, Function1 factory, String argName, transition.TransitionBase argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorRemoteDataFetch)) return false;
        // Any instance equals any other, because the route fields are not compared.
        return true;
    }

    @Override
    public final int hashCode() {
        return -65862019;
    }

    @Override
    public final String toString() {
        return "ErrorRemoteDataFetch";
    }
}
