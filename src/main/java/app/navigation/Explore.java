/*
 * An argument-free singleton route for the top-level path "explore", with null factory, argument
 * name and argument type.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

public final class Explore extends NavRoute {

    /**
     * There is no slash-separated prefix and no placeholder, and the last value is 126 as in the
     * other plain routes.
     */
    public static final Explore route = new Explore("explore", null, null, null, false, 126);

    public Explore(String route, Function1 factory, String argName, transition.TransitionBase argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Explore)) return false;
        // Equality depends on the type only.
        return true;
    }

    @Override
    public final int hashCode() {
        return 676573336;
    }

    @Override
    public final String toString() {
        return "Explore";
    }
}
