/*
 * Route for the index screen at path index, held as the single INDEX instance, which passes
 * NoTransition.INSTANCE_NONE as its transition rather than null.
 */
package app.navigation;

import transition.TransitionBase;

public final class IndexRoute extends NavRoute {
    public static final IndexRoute INDEX;

    static {

        INDEX = new IndexRoute("index", null, null, NoTransition.INSTANCE_NONE, false, 118);
    }

    public IndexRoute(String route, kotlin.jvm.functions.Function1 argumentsFactory, String argName, TransitionBase transitionBase, boolean route2, int i) {

        super(route, argumentsFactory, argName, transitionBase, route2, i);
    }

    /**
     * Equality depends only on the type, consistent with the fixed hash value.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IndexRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1452893161;
    }

    @Override
    public String toString() {
        return "Index";
    }
}
