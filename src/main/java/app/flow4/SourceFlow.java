/*
 * Flow that wraps a FlowAdapter and, on collect, puts a SwitchingCollector in front of the
 * caller's collector. kind selects which one: kind 0 uses the action.search.loader collector with
 * mode 14, and every other kind the app.flow9 collector with mode 11. collect hands back the
 * source's COROUTINE_SUSPENDED marker so the caller suspends. Otherwise it returns Unit once the
 * source finishes.
 */
package app.flow4;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import action.search.loader.SwitchingCollector;

import app.adapt.FlowAdapter;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class SourceFlow implements Flow {

    public final FlowAdapter source;
    /**
     * Any value other than 0 takes the default branch.
     */
    public final int kind;

    public SourceFlow(FlowAdapter source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                SwitchingCollector switchingCollector = new SwitchingCollector(flowCollector, 14);
                Object collect = source.collect(switchingCollector, continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
            default:
                app.flow9.SwitchingCollector switchingCollector2 = new app.flow9.SwitchingCollector(flowCollector, 11);
                Object collect2 = source.collect(switchingCollector2, continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect2;
        }
    }
}
