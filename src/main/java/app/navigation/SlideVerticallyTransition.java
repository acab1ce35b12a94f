/*
 * Stateless vertical slide transition shared as INSTANCE_SLIDE_VERTICALLY; all instances compare
 * equal by type, hash to the same fixed number and print as SlideVertically.
 */
package app.navigation;

import transition.TransitionBase;

public final class SlideVerticallyTransition extends TransitionBase {
    public static final SlideVerticallyTransition INSTANCE_SLIDE_VERTICALLY = new SlideVerticallyTransition();

    private SlideVerticallyTransition() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SlideVerticallyTransition)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 742879272;
    }

    @Override
    public String toString() {
        return "SlideVertically";
    }
}
