/*
 * Route for the home screen at path home, created once in a static block as HOME, passing null for
 * arguments and transition.
 */
package app.navigation;

import transition.TransitionBase;

public final class HomeRoute extends NavRoute {
    public static final HomeRoute HOME;

    static {

        HOME = new HomeRoute("home", null, null, null, false, 126);
    }

    public HomeRoute(String route, kotlin.jvm.functions.Function1 argumentsFactory, String argName, TransitionBase transitionBase, boolean route2, int i) {

        super(route, argumentsFactory, argName, transitionBase, route2, i);
    }

    /**
     * Type-only equality pairs with the constant hashCode, keeping the equals and hashCode
     * contract.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1986558726;
    }

    @Override
    public String toString() {
        return "Home";
    }
}
