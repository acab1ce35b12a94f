/*
 * Singleton icon key whose instances are all equal and share one constant hash, so
 * PanelsIconSource maps any of them to the locked preview image.
 */
package app.panels;

public final class PanelsIconPreviewLocked extends action.resource.SolidShapeIcon {
    public static final PanelsIconPreviewLocked INSTANCE = new PanelsIconPreviewLocked();

    @Override
    public final boolean equals(Object other) {
        // The identity check only short-circuits. Any other PanelsIconPreviewLocked instance also
        // compares equal through the instanceof test below.
        if (this == other) {
            return true;
        }
        if (!(other instanceof PanelsIconPreviewLocked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns a fixed constant. This agrees with equals, because every instance is equal to
        // every other.
        return -1916517919;
    }

    @Override
    public final String toString() {
        return "PanelsIconPreviewLocked";
    }

}
