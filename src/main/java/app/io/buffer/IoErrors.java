package app.io.buffer;

/**
 * Tells which errors from closing a socket are known platform faults rather than bugs.
 */
public final class IoErrors {
    private IoErrors() {
    }

    /**
     * Android's socket close can fail with an AssertionError caused by a failed getsockname call
     * (a known platform bug); such errors are only logged. Any other AssertionError is a real
     * failure.
     */
    public static boolean isRecoverable(AssertionError e) {
        String message = e.getMessage();
        return e.getCause() != null && message != null && message.contains("getsockname failed");
    }
}
