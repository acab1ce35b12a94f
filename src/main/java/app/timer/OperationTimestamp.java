/*
 * Immutable millisecond timestamp with value semantics: equality, hash and text all depend only on
 * millis, so two instances holding the same count are interchangeable.
 */
package app.timer;

public final class OperationTimestamp {
    public final long millis;

    public OperationTimestamp(long millis) {
        this.millis = millis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OperationTimestamp)) return false;
        return millis == ((OperationTimestamp) other).millis;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(millis);
    }

    @Override
    public final String toString() {
        return "OperationTimestamp(millis=" + millis + ")";
    }
}
