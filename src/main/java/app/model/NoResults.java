/*
 * Data-free SearchOutcome singleton for the no-results case. Equality goes by type alone, so every
 * NoResults instance matches INSTANCE and has one fixed hash code.
 */
package app.model;

public final class NoResults extends SearchOutcome {

    public static final NoResults INSTANCE;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoResults)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 822350772;
    }

    public String toString() {
        return "NoResults";
    }

    static {
        NoResults instance = new NoResults();
        INSTANCE = instance;
    }
}
