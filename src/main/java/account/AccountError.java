package account;

import app.fontsize.TextHelpers;

/**
 * Base for account failures.
 */
public abstract class AccountError extends Exception {
    // Appends the cause's message, if any, after a colon and a line break.
    public AccountError(String str, Exception exc) {
        // The cause is not set as the Throwable cause here; only its message is kept.
        super(TextHelpers.concat(str, (exc == null || exc.getMessage() == null) ? "" : ":\n".concat(exc.getMessage())));
    }

    public AccountError(String str) {
        super(str);
    }

    public AccountError(String str, Throwable th) {
        super(str, th);
    }

    public AccountError(Throwable th) {
        super(th);
    }
}
