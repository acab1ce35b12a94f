/*
 * Error kind that carries an integer code; equality and hashing both depend on that code alone,
 * and toString prints it as Unknown(errorCode=...).
 */
package app.errors;

import app.fontsize.TextHelpers;

import failures.ErrorType;

public final class UnknownErrorType extends ErrorType {
    public final int errorCode;

    public UnknownErrorType(int i) {
        super(0);
        this.errorCode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Instances with codes 5 and 5 are equal, while 5 and 7 are not, whatever their
            // identity.
            return (obj instanceof UnknownErrorType) && this.errorCode == ((UnknownErrorType) obj).errorCode;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.errorCode);
    }

    @Override
    public final String toString() {
        return TextHelpers.appendIntString(new StringBuilder("Unknown(errorCode="), this.errorCode, ")");
    }
}
