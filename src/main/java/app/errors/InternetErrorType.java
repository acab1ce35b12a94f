/*
 * Field-less error kind labelled InternetError; INSTANCE is the shared copy and the hash code is a
 * constant.
 */
package app.errors;

import failures.ErrorType;

public final class InternetErrorType extends ErrorType {
    public static final InternetErrorType INSTANCE = new InternetErrorType();

    public InternetErrorType() {
        super(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A separately built InternetErrorType still equals this one, which agrees with the
            // constant hashCode.
            return (obj instanceof InternetErrorType) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 217151415;
    }

    @Override
    public final String toString() {
        return "InternetError";
    }
}
