package app.navigation;

import Lh.k_2;

public final class ErrorUserProfile extends NavDestination {

    /**
     * The "{id}" in the route must match the argument name "id"; 120 is used with argument routes.
     */
    public static final ErrorUserProfile route = new ErrorUserProfile("error/user-profile/{id}", new ConfigValueReader(9), "id", null, false, 120);

    public ErrorUserProfile(String route, k_2 factory, String argName, Sh.J_2 argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        // Instances are equal whenever the types match.
        if (this == other) return true;
        if (!(other instanceof ErrorUserProfile)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 701197265;
    }

    @Override
    public final String toString() {
        return "ErrorUserProfile";
    }
}
