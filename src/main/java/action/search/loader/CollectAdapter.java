/*
 * Adapts a source Flow for collection in one of four ways, picked by the mode given at
 * construction. For mode 0, collect wraps the downstream collector in a SwitchingCollector. For
 * mode 2 it wraps it in a FlowTransformCollector built with 15, and for every other mode with 25.
 * For mode 1 it maps the source through FlowKt.map to heights and passes the collector on
 * unchanged. Each branch returns the suspension marker as is, or Unit once collection finished.
 */
package action.search.loader;

import app.collapsingtoolbar.CollapsingToolbarPersistableState;
import app.transform.FlowTransformCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectAdapter implements Flow {
    public final int mode;
    public final Flow source;

    public CollectAdapter(Flow source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // mode selects the collector wrapped around the downstream collector
        switch (mode) {
            case 0: {
                SwitchingCollector wrapped = new SwitchingCollector(collector, 0);
                Object result = this.source.collect(wrapped, continuation);
                // Passing COROUTINE_SUSPENDED back up is what lets the caller suspend; any other
                // return means the source finished without suspending, so Unit is reported.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                // Each element must be a CollapsingToolbarPersistableState; anything else fails
                // the cast inside the mapping lambda.
                Flow wrapped = FlowKt.map(this.source, (value, next) -> ((CollapsingToolbarPersistableState) value).getHeight());
                Object result = wrapped.collect(collector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                FlowTransformCollector wrapped = new FlowTransformCollector(collector, 15);
                Object result = this.source.collect(wrapped, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                FlowTransformCollector wrapped = new FlowTransformCollector(collector, 25);
                Object result = this.source.collect(wrapped, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
