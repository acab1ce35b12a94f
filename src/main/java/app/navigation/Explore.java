package app.navigation;

import Lh.k_2;

public final class Explore extends NavDestination {

    /**
     * Top-level route with no argument; factory, name and type are null and the flag value is 126.
     */
    public static final Explore route = new Explore("explore", null, null, null, false, 126);

    public Explore(String route, k_2 factory, String argName, Sh.J_2 argType, boolean isSaved, int i) {
        super(route, factory, argName, argType, isSaved, i);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on the type, consistent with hashCode.
        if (this == other) return true;
        if (!(other instanceof Explore)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 676573336;
    }

    @Override
    public final String toString() {
        return "Explore";
    }
}
