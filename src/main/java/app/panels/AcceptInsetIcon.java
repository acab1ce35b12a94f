/*
 * A field-less icon type whose instances all compare equal, share a constant hash code and print
 * as AcceptInset.
 */
package app.panels;

public final class AcceptInsetIcon extends action.resource.SolidShapeIcon {
    public static final AcceptInsetIcon instance;
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AcceptInsetIcon)) {
            int i = 4 | 0;
            return false;
        }
        // Any AcceptInsetIcon counts as equal, not only instance, because there is no state to
        // compare.
        return true;
    }
    public final int hashCode() {
        return -1772921972;
    }
    public final String toString() {
        return "AcceptInset";
    }
    public AcceptInsetIcon() {
    }
    static {
        instance = new AcceptInsetIcon();
    }
}
