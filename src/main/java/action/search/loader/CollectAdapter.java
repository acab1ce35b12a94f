package action.search.loader;

import app.collapsingtoolbar.DispatchingFlowCollector;
import app.transform.FlowTransformCollector;
import app.flow12.i_2;
import app.flow12.j_2;
import xh.B_2;

/**
 * Wraps the downstream collector in a mode-specific collector before collecting the source.
 */
public final class CollectAdapter implements i_2 {
    public final int mode;
    public final ij.c_2 source;

    public CollectAdapter(ij.c_2 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object collect(j_2 collector, Bh.d_2 continuation) {
        // mode selects the collector wrapped around the downstream collector
        switch (mode) {
            case 0: {
                // Mode 0 switches collectors through SwitchingCollector.
                SwitchingCollector wrapped = new SwitchingCollector(collector, 0);
                Object result = this.source.collect(wrapped, continuation);
                // A suspended result is passed up unchanged; a finished collection returns the
                // shared unit value.
                return result == Ch.a_2.COROUTINE_SUSPENDED ? result : B_2.a;
            }
            case 1: {
                DispatchingFlowCollector wrapped = new DispatchingFlowCollector(collector, 0);
                Object result = this.source.collect(wrapped, continuation);
                return result == Ch.a_2.COROUTINE_SUSPENDED ? result : B_2.a;
            }
            case 2: {
                // Modes 2 and 3 share one collector class and differ only in the int passed in, 15
                // or 25.
                FlowTransformCollector wrapped = new FlowTransformCollector(collector, 15);
                Object result = this.source.collect(wrapped, continuation);
                return result == Ch.a_2.COROUTINE_SUSPENDED ? result : B_2.a;
            }
            // Every mode above 2 uses the variant built with 25.
            default: {
                FlowTransformCollector wrapped = new FlowTransformCollector(collector, 25);
                Object result = this.source.collect(wrapped, continuation);
                return result == Ch.a_2.COROUTINE_SUSPENDED ? result : B_2.a;
            }
        }
    }
}
