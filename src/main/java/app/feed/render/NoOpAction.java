/*
 * An Action whose invoke does nothing, shared through one instance. All NoOpAction objects are
 * equal, hash to one constant and print as NoOp.
 */
package app.feed.render;

public final class NoOpAction implements Action {
    public static final NoOpAction instance=new NoOpAction();

    @Override
    public void invoke() {}

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoOpAction)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return -1490402862;
    }

    @Override
    public String toString() {
        return "NoOp";
    }
}
