/*
 * Flow that adapts one upstream StateFlow for a ViewModelState. Collecting it collects the
 * upstream through a FeedMapper built from the downstream collector, the model and a variant code,
 * so the mapper decides what reaches the downstream. Kinds 0 and 1 pick the matching variant; any
 * other kind uses variant 2.
 */
package app.feed.mapping;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class MapFlow implements Flow {
    public final StateFlow upstream;
    public final int kind;
    public final ViewModelState model;

    public MapFlow(StateFlow stateFlow, ViewModelState viewModelState, int kind) {
        this.kind = kind;
        this.upstream = stateFlow;
        this.model = viewModelState;
    }

    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object obj;
        switch (this.kind) {
            case 0:
                Object collect = this.upstream.collect(new FeedMapper(flowCollector, this.model, 0), continuation);
                // The suspension marker is passed straight up so the caller suspends; any other
                // completion is reported as Unit.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
            case 1:
                Object collect2 = this.upstream.collect(new FeedMapper(flowCollector, this.model, 1), continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                } else {
                    obj = collect2;
                }
                // Same outcome as the other branches in two steps: the marker is returned and
                // everything else becomes Unit.
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return Unit.INSTANCE;
            default:
                Object collect3 = this.upstream.collect(new FeedMapper(flowCollector, this.model, 2), continuation);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect3;
        }
    }
}
