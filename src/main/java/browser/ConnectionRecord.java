/*
 * Immutable pair of an activity and the Custom Tabs service connection held for it. Equality and
 * hash cover both fields, so two records match only when both the activity and the connection are
 * equal.
 */
package browser;

import androidx.activity.ComponentActivity;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public final class ConnectionRecord {

    public final ComponentActivity activity;

    public final CustomTabsServiceConnection connection;

    public ConnectionRecord(final ComponentActivity activity, final CustomTabsServiceConnection connection) {
        this.activity = activity;
        this.connection = connection;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectionRecord)) {
            return false;
        }
        ConnectionRecord other = (ConnectionRecord) o;
        if (!this.activity.equals(other.activity)) {
            return false;
        }
        if (!this.connection.equals(other.connection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the activity hash times 31 plus the connection hash. For example, hashes 2
        // and 5 give 2 * 31 + 5 = 67. int overflow wraps without error.
        int i = activity.hashCode() * 31;
        return connection.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "ConnectionRecord(activity=" + activity + ", connection=" + connection + ")";
    }

}
