/*
 * Account error with the message "Account Error: Not signed in", offered as the shared
 * NOT_SIGNED_IN instance with no cause.
 */
package account;

public final class UserNotSignedInError extends AccountError {
    public static final UserNotSignedInError NOT_SIGNED_IN = new UserNotSignedInError("Account Error: Not signed in", null);

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // All instances compare equal whatever their message or cause, consistent with the fixed
        // hashCode.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserNotSignedInError)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 38957814;
    }

    @Override // java.lang.Throwable
    public final String toString() {
        // Returns only the class name, without the message.
        return "UserNotSignedInError";
    }

    public UserNotSignedInError(String str, Exception exc) {
        super(str, exc);
    }
}
