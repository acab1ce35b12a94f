/*
 * Photography category singleton with the key "photography". Equality checks only the type, so any
 * PhotographyCategory equals INSTANCE and shares its fixed hash code.
 */
package app.model;

public final class PhotographyCategory implements Category {

    public static final PhotographyCategory INSTANCE;

    /**
     * The type check alone makes instances from the public default constructor match INSTANCE.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotographyCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return "photography";
    }

    public int hashCode() {
        return 1108761701;
    }

    public String toString() {
        return "Photography";
    }

    static {
        PhotographyCategory instance = new PhotographyCategory();
        INSTANCE = instance;
    }
}
