package app.navigation;

import Lh.k_2;

public final class ErrorPurchase extends NavDestination {

    /**
     * "{id}" in the route must keep matching the argument name "id"; 120 is used with argument
     * routes.
     */
    public static final ErrorPurchase route = new ErrorPurchase("error/purchase/{id}", new ConfigValueReader(6), "id", null, false, 120);

    public ErrorPurchase(String route, k_2 factory, String argName, Sh.J_2 argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        // All instances compare equal since only the type is checked.
        if (this == other) return true;
        if (!(other instanceof ErrorPurchase)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -277606034;
    }

    @Override
    public final String toString() {
        return "ErrorPurchase";
    }
}
