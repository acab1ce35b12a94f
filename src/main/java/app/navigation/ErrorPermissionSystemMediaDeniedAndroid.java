/*
 * An argument-free singleton route for the fixed path
 * "error/permission-system-media-denied-android", with null factory, argument name and argument
 * type.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;

public final class ErrorPermissionSystemMediaDeniedAndroid extends NavRoute {

    /**
     * The path has no placeholder, and in line with that the factory and argName are null; the iOS
     * counterpart differs only in its path suffix and its hash.
     */
    public static final ErrorPermissionSystemMediaDeniedAndroid route = new ErrorPermissionSystemMediaDeniedAndroid("error/permission-system-media-denied-android", null, null, null, false, 126);

    public ErrorPermissionSystemMediaDeniedAndroid(String route, Function1 factory, String argName, transition.TransitionBase argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorPermissionSystemMediaDeniedAndroid)) return false;
        // Every instance compares equal to every other, and the constant hash below stays
        // consistent with that.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1431161979;
    }

    @Override
    public final String toString() {
        return "ErrorPermissionSystemMediaDeniedAndroid";
    }
}
