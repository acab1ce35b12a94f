/*
 * Singleton category whose key is "abstract" and whose display text is "Abstract". Equality goes
 * by class alone, so any AbstractCategory equals INSTANCE and shares its one constant hash code.
 */
package app.model;

public final class AbstractCategory implements Category {

    public static final AbstractCategory INSTANCE;

    /**
     * The default constructor is public, so an extra instance is possible; the type check alone
     * keeps such an instance equal to INSTANCE.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbstractCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return "abstract";
    }

    public int hashCode() {
        return -986742182;
    }

    public String toString() {
        return "Abstract";
    }

    static {
        AbstractCategory instance = new AbstractCategory();
        INSTANCE = instance;
    }
}
