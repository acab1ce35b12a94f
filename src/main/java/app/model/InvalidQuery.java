/*
 * Singleton SearchOutcome case that carries no data and is told apart from the other outcomes only
 * by its type. Because equality checks only the class, any InvalidQuery equals INSTANCE, and
 * toString gives its name.
 */
package app.model;

public final class InvalidQuery extends SearchOutcome {

    public static final InvalidQuery INSTANCE;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvalidQuery)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -170814478;
    }

    public String toString() {
        return "InvalidQuery";
    }

    static {
        InvalidQuery instance = new InvalidQuery();
        INSTANCE = instance;
    }
}
