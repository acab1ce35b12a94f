package app.navigation;

import Lh.k_2;

public final class ErrorPermissionSystemMediaDeniedIos extends NavDestination {

    /**
     * Argument-free route: null factory, name and type, with flag value 126 as on the other fixed
     * routes.
     */
    public static final ErrorPermissionSystemMediaDeniedIos route = new ErrorPermissionSystemMediaDeniedIos("error/permission-system-media-denied-ios", null, null, null, false, 126);

    public ErrorPermissionSystemMediaDeniedIos(String route, k_2 factory, String argName, Sh.J_2 argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is by type alone, consistent with the constant hashCode.
        if (this == other) return true;
        if (!(other instanceof ErrorPermissionSystemMediaDeniedIos)) return false;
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
