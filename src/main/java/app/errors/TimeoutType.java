/*
 * Stateless error kind printed as Timeout, with a shared INSTANCE and a constant hash code.
 */
package app.errors;

import failures.ErrorType;

public final class TimeoutType extends ErrorType {
    public static final TimeoutType INSTANCE = new TimeoutType();

    public TimeoutType() {
        super(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any TimeoutType equals any other, so separately built instances behave like
            // INSTANCE.
            return (obj instanceof TimeoutType) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1358864943;
    }

    @Override
    public final String toString() {
        return "Timeout";
    }
}
