/*
 * Transition that stands for none, kept as the shared INSTANCE_NONE; equality is by type and the
 * hash is a fixed number, as the class has no state.
 */
package app.navigation;

import transition.TransitionBase;

public final class NoTransition extends TransitionBase {
    public static final NoTransition INSTANCE_NONE = new NoTransition();

    private NoTransition() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoTransition)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 2071356324;
    }

    @Override
    public String toString() {
        return "None";
    }
}
