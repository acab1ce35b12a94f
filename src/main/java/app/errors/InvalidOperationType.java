/*
 * Stateless error kind whose toString is InvalidOperation, exposed through INSTANCE and hashed to
 * one constant value.
 */
package app.errors;

import failures.ErrorType;

public final class InvalidOperationType extends ErrorType {
    public static final InvalidOperationType INSTANCE = new InvalidOperationType();

    public InvalidOperationType() {
        super(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality is by type alone, so every InvalidOperationType equals every other and all
            // share one hash.
            return (obj instanceof InvalidOperationType) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1961249088;
    }

    @Override
    public final String toString() {
        return "InvalidOperation";
    }
}
