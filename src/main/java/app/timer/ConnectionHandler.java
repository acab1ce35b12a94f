/*
 * ConnectionManager that just carries the AccountSource; Pairing reads its isVisible flow.
 */
package app.timer;

import app.account.AccountSource;

public final class ConnectionHandler implements ConnectionManager {
    public final AccountSource visibility;

    public ConnectionHandler(AccountSource visibility) {
        this.visibility = visibility;
    }
}
