/*
 * Account error with the message "Account Error: Already signed in", offered as the shared
 * ALREADY_SIGNED_IN instance with no cause.
 */
package account;

public final class UserAlreadySignedInError extends AccountError {
    public static final UserAlreadySignedInError ALREADY_SIGNED_IN = new UserAlreadySignedInError("Account Error: Already signed in", null);

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // Every UserAlreadySignedInError equals every other one regardless of message or cause, in
        // line with the constant hashCode.
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserAlreadySignedInError)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1614508911;
    }

    @Override // java.lang.Throwable
    public final String toString() {
        // Returns only the class name; the message is left out.
        return "UserAlreadySignedInError";
    }

    public UserAlreadySignedInError(String str, Exception exc) {
        super(str, exc);
    }
}
