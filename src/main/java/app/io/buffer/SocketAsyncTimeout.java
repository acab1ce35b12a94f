/*
 * Closes a socket when its async timeout fires, logging close failures rather than letting them
 * propagate, and supplies a SocketTimeoutException for callers to throw on timeout.
 */
package app.io.buffer;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import okio.AsyncTimeout;

public final class SocketAsyncTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    /**
     * Attaching a non-null cause keeps the original I/O error in the stack trace.
     */
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException ioe = new SocketTimeoutException("timeout");
        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }

    @Override public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (Exception e) {
            SocketLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            // Only assertion errors that IoErrors.isRecoverable accepts are logged; any other is
            // rethrown.
            if (IoErrors.isRecoverable(e)) {
                SocketLog.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
            } else {
                throw e;
            }
        }
    }
}
