/*
 * Holds the single Logger instance that Session and SessionRegistry both use.
 */
package app.remote.session;

import app.settings7.Logger;

public abstract class SessionLogs {
   public static final Logger TAG = new Logger(6, "[NRW] [RemoteEndpoint]", false);
}
