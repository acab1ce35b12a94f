package dashboard;

import java.util.Objects;

import xh.B_2;

/**
 * Collector that only stringifies the received mode for logging.
 */
public final class StateLogger implements ij.j_2 {

    public static final StateLogger INSTANCE = new StateLogger();

    @Override
    public final Object emit(final Object value, final Bh.d_2 $completion) {
        // The cast throws if a value of any other type arrives.
        final PresentationMode mode = (PresentationMode) value;
        final vh.c_2 log = PresentationManager.LOG;
        Objects.toString(mode);
        log.getClass();
        return B_2.a;
    }

}
