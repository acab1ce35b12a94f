package browser;

import xh.B_2;

/**
 * Collector that receives a boolean and only touches the logger; the value is otherwise ignored.
 */
public final class DismissCollector implements ij.j_2 {

    public static final DismissCollector INSTANCE = new DismissCollector();

    @Override
    public final Object emit(final Object value, final Bh.d_2 $completion) {
        // Unboxing throws if a null value arrives.
        final boolean flag = (Boolean) value;
        BrowserManager.LOG.getClass();
        return B_2.a;
    }

}
