/*
 * Singleton category whose key is "3d", while toString gives "ThreeD", so keys and display text
 * differ. Equality checks only the class, so any instance equals INSTANCE.
 */
package app.model;

public final class ThreeDCategory implements Category {

    public static final ThreeDCategory INSTANCE;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreeDCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return "3d";
    }

    public int hashCode() {
        return -604647778;
    }

    public String toString() {
        return "ThreeD";
    }

    static {
        ThreeDCategory instance = new ThreeDCategory();
        INSTANCE = instance;
    }
}
