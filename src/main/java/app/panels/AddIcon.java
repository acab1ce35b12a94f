/*
 * A field-less icon type whose instances all compare equal, share a constant hash code and print
 * as Add.
 */
package app.panels;

public final class AddIcon extends action.resource.SolidShapeIcon {
    public static final AddIcon instance;
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddIcon)) {
            return false;
        }
        // A separately constructed AddIcon still equals instance, since nothing else is compared.
        return true;
    }
    public final int hashCode() {
        return -2088256968;
    }
    public final String toString() {
        return "Add";
    }
    public AddIcon() {
    }
    static {
        instance = new AddIcon();
    }
}
