/*
 * Route for the native feed showcase at path showcase/native-feed, built in a static block as
 * SHOWCASE_IOS_NATIVE_FEED with null for the argument factory, argument name and transition.
 */
package app.navigation;

import transition.TransitionBase;

public final class ShowcaseIosNativeFeedRoute extends NavRoute {
    public static final ShowcaseIosNativeFeedRoute SHOWCASE_IOS_NATIVE_FEED;

    static {

        SHOWCASE_IOS_NATIVE_FEED = new ShowcaseIosNativeFeedRoute("showcase/native-feed", null, null, null, false, 126);
    }

    public ShowcaseIosNativeFeedRoute(String route, kotlin.jvm.functions.Function1 argumentsFactory, String argName, TransitionBase transitionBase, boolean route2, int i) {

        super(route, argumentsFactory, argName, transitionBase, route2, i);
    }

    /**
     * Instances carry no state, so equality is by type only and the hash is a constant.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowcaseIosNativeFeedRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1494014170;
    }

    @Override
    public String toString() {
        return "ShowcaseIosNativeFeed";
    }
}
