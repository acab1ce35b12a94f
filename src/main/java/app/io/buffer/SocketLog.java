/*
 * Holds the shared logger that SocketAsyncTimeout writes close failures to.
 */
package app.io.buffer;

import java.util.logging.Logger;

public abstract class SocketLog {

    public static final Logger logger = Logger.getLogger("okio.Okio");
}
