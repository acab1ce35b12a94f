/*
 * Account error carrying the message "Account Error: Network connection", offered as the shared
 * NETWORK_CONNECTION_ERROR with no cause.
 */
package account;

public final class NetworkConnectionError extends AccountError {
    public static final NetworkConnectionError NETWORK_CONNECTION_ERROR = new NetworkConnectionError("Account Error: Network connection", null);

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any two NetworkConnectionError objects are equal whatever their message or cause, which
        // matches the fixed hashCode.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkConnectionError)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 240166899;
    }

    @Override // java.lang.Throwable
    public final String toString() {
        // Gives only the class name, not the message.
        return "NetworkConnectionError";
    }

    public NetworkConnectionError(String str, Exception exc) {
        super(str, exc);
    }
}
