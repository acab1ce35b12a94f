/*
 * Route for the typeface showcase at path showcase/typeface-ios, created once as
 * SHOWCASE_TYPEFACE_IOS with no argument factory, argument name or transition.
 */
package app.navigation;

import transition.TransitionBase;

public final class ShowcaseTypefaceIosRoute extends NavRoute {
    public static final ShowcaseTypefaceIosRoute SHOWCASE_TYPEFACE_IOS;

    static {

        SHOWCASE_TYPEFACE_IOS = new ShowcaseTypefaceIosRoute("showcase/typeface-ios", null, null, null, false, 126);
    }

    public ShowcaseTypefaceIosRoute(String route, kotlin.jvm.functions.Function1 argumentsFactory, String argName, TransitionBase transitionBase, boolean route2, int i) {

        super(route, argumentsFactory, argName, transitionBase, route2, i);
    }

    /**
     * All instances of this route compare equal regardless of identity, which the constant
     * hashCode below keeps consistent.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowcaseTypefaceIosRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 361684110;
    }

    @Override
    public String toString() {
        return "ShowcaseTypefaceIos";
    }
}
