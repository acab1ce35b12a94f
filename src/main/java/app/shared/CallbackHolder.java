package app.shared;

/**
 * A holder class that contains a callback instance.
 */
public abstract class CallbackHolder {
    /**
     * A shared instance of the callback.
     */
    public static final EmptyCallback instance = new EmptyCallback();
}
