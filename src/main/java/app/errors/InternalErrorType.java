/*
 * Error kind with no fields, labelled InternalError, with a shared INSTANCE and a fixed hash code.
 */
package app.errors;

import failures.ErrorType;

public final class InternalErrorType extends ErrorType {
    public static final InternalErrorType INSTANCE = new InternalErrorType();

    public InternalErrorType() {
        super(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any other InternalErrorType counts as equal, since the public constructor lets more
            // than one exist.
            return (obj instanceof InternalErrorType) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 733070779;
    }

    @Override
    public final String toString() {
        return "InternalError";
    }
}
