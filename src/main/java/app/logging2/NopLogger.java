/*
 * A trace listener that discards every start and event, shared through one serializable instance.
 * Its name is NOP, and its string is its class name followed by (NOP).
 */
package app.logging2;

import tracing.TraceListener;
import java.io.Serializable;

public final class NopLogger implements TraceListener, Serializable {
    public static final NopLogger instance = new NopLogger();

    @Override
    public void onStart() {
    }

    @Override
    public void onEvent(String msg) {
    }

    @Override
    public String getName() {
        return "NOP";
    }

    @Override
    public String toString() {
        return getClass().getName()+"(NOP)";
    }
}
