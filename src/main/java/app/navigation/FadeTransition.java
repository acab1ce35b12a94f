/*
 * Stateless fade transition exposed as one shared instance; since it has no fields, equals treats
 * every FadeTransition as equal and hashCode returns a fixed constant to match.
 */
package app.navigation;

import transition.TransitionBase;

public final class FadeTransition extends TransitionBase {
    public static final FadeTransition INSTANCE_FADE = new FadeTransition();

    private FadeTransition() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FadeTransition)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 2071104232;
    }

    @Override
    public String toString() {
        return "Fade";
    }
}
