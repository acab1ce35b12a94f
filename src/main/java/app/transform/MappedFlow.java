/*
 * Adapts a FlowSource by wrapping the downstream collector before collecting. Kind 0 wraps it in
 * SwitchingCollector mode 29, kind 1 in NavViewModel mode 11, and any other kind in NavViewModel
 * mode 12. The source does the collecting, and the wrapper sits between it and the collector.
 */
package app.transform;

import app.flow.internal.FlowSource;
import app.flow9.SwitchingCollector;
import app.flow12.Flow;
import app.flow12.FlowCollector;

import common.ushort.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlow implements Flow {
    public final int kind;
    public final FlowSource source;

    public MappedFlow(FlowSource flowSource, int kind) {
        this.kind = kind;
        this.source = flowSource;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect;
        switch (this.kind) {
            case 0:
                collect = this.source.collect(new SwitchingCollector(flowCollector, 29), continuation);
                break;
            case 1:
                collect = this.source.collect(new NavViewModel(flowCollector, 11), continuation);
                break;
            default:
                collect = this.source.collect(new NavViewModel(flowCollector, 12), continuation);
                break;
        }
        // Finishing without suspension is reported as Unit, and the suspended marker is handed
        // back so the caller's coroutine waits.
        if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return collect;
    }
}
