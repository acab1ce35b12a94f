/*
 * Route for the typeface showcase at path showcase/typeface, created once as SHOWCASE_TYPEFACE
 * with null for the argument factory, argument name and transition.
 */
package app.navigation;

import transition.TransitionBase;

public final class ShowcaseTypefaceRoute extends NavRoute {
    public static final ShowcaseTypefaceRoute SHOWCASE_TYPEFACE;

    static {

        SHOWCASE_TYPEFACE = new ShowcaseTypefaceRoute("showcase/typeface", null, null, null, false, 126);
    }

    public ShowcaseTypefaceRoute(String route, kotlin.jvm.functions.Function1 argumentsFactory, String argName, TransitionBase transitionBase, boolean route2, int i) {

        super(route, argumentsFactory, argName, transitionBase, route2, i);
    }

    /**
     * Equality by type alone makes every ShowcaseTypefaceRoute interchangeable and consistent with
     * the fixed hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowcaseTypefaceRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1685623041;
    }

    @Override
    public String toString() {
        return "ShowcaseTypeface";
    }
}
