/*
 * Singleton category with the key "illustration" and the display text "Illustration". Equality
 * checks only the class, so any instance equals INSTANCE.
 */
package app.model;

public final class IllustrationCategory implements Category {

    public static final IllustrationCategory INSTANCE;

    /**
     * An instance made through the public default constructor still compares equal here, which
     * matches the fixed hash code.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IllustrationCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return "illustration";
    }

    public int hashCode() {
        return 621550472;
    }

    public String toString() {
        return "Illustration";
    }

    static {
        IllustrationCategory instance = new IllustrationCategory();
        INSTANCE = instance;
    }
}
