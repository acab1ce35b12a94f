/*
 * An argument-free singleton route for the top-level path "first-run", with null factory, argument
 * name and argument type.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

public final class FirstRun extends NavRoute {

    /**
     * The path has no placeholder, so no argument factory or name is given, and the last value is
     * 126.
     */
    public static final FirstRun route = new FirstRun("first-run", null, null, null, false, 126);

    public FirstRun(String route, Function1 factory, String argName, transition.TransitionBase argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FirstRun)) return false;
        // Only the type decides equality, which matches the constant hash.
        return true;
    }

    @Override
    public final int hashCode() {
        return 877935702;
    }

    @Override
    public final String toString() {
        return "FirstRun";
    }
}
