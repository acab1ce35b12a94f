/*
 * Route for the search screen at path search, created once as SEARCH and paired with the shared
 * fade transition rather than a null one.
 */
package app.navigation;

import transition.TransitionBase;

public final class SearchRoute extends NavRoute {
    public static final SearchRoute SEARCH;

    static {

        SEARCH = new SearchRoute("search", null, null, FadeTransition.INSTANCE_FADE, false, 86);
    }

    public SearchRoute(String route, kotlin.jvm.functions.Function1 argumentsFactory, String argName, TransitionBase transitionBase, boolean route2, int i) {

        super(route, argumentsFactory, argName, transitionBase, route2, i);
    }

    /**
     * Equality is by type only, in line with the constant hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1812112637;
    }

    @Override
    public String toString() {
        return "Search";
    }
}
