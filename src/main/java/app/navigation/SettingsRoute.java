/*
 * Settings route with a data placeholder in its pattern, held as SETTINGS; it passes data as the
 * argument name and ScreenArgumentLambda(12) as the arguments factory.
 */
package app.navigation;

import transition.TransitionBase;

public final class SettingsRoute extends NavRoute {
    public static final SettingsRoute SETTINGS;

    static {

        SETTINGS = new SettingsRoute("settings/{data}", new ScreenArgumentLambda(12), "data", null, false, 88);
    }

    public SettingsRoute(String route, kotlin.jvm.functions.Function1 argumentsFactory, String argName, TransitionBase transitionBase, boolean route2, int i) {

        super(route, argumentsFactory, argName, transitionBase, route2, i);
    }

    /**
     * Instances are equal by type alone, matching the fixed hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SettingsRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1432500546;
    }

    @Override
    public String toString() {
        return "Settings";
    }
}
