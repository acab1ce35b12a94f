/*
 * An argument-free singleton route for the fixed path "error/permission-system-media-denied-ios",
 * with null factory, argument name and argument type.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

public final class ErrorPermissionSystemMediaDeniedIos extends NavRoute {

    /**
     * There is no placeholder in the path, so no argument factory or name is passed, and the last
     * value is 126.
     */
    public static final ErrorPermissionSystemMediaDeniedIos route = new ErrorPermissionSystemMediaDeniedIos("error/permission-system-media-denied-ios", null, null, null, false, 126);

    public ErrorPermissionSystemMediaDeniedIos(String route, Function1 factory, String argName, transition.TransitionBase argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorPermissionSystemMediaDeniedIos)) return false;
        // Equality depends only on the type, so the constructor values never change comparison
        // results.
        return true;
    }

    @Override
    public final int hashCode() {
        return 295441433;
    }

    @Override
    public final String toString() {
        return "ErrorPermissionSystemMediaDeniedIos";
    }
}
