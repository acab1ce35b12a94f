/*
 * Singleton category with the key "pattern" and the display text "Pattern". Equality tests only
 * the class, so every PatternCategory equals INSTANCE.
 */
package app.model;

public final class PatternCategory implements Category {

    public static final PatternCategory INSTANCE;

    /**
     * A separately constructed instance is still equal, which keeps equals in line with the fixed
     * hash code.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PatternCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return "pattern";
    }

    public int hashCode() {
        return -1017367976;
    }

    public String toString() {
        return "Pattern";
    }

    static {
        PatternCategory instance = new PatternCategory();
        INSTANCE = instance;
    }
}
