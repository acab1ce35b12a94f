/*
 * Forwards a state flow to a collector through a StringSource adapter, which receives both the
 * collector and the owning repository. Kind 0 uses adapter mode 0, and any other kind uses mode 2.
 */
package app.transform;

import app.flow12.Flow;
import app.flow12.FlowCollector;
import app.flow12.StateFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FilteredFlow implements Flow {
    public final int kind;
    public final StateFlow source;
    public final AppDataRepository owner;

    public FilteredFlow(StateFlow stateFlow, AppDataRepository appDataRepository, int kind) {
        this.kind = kind;
        this.source = stateFlow;
        this.owner = appDataRepository;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.source.collect(new StringSource(flowCollector, this.owner, 0), continuation);
                // The suspended marker is returned whatever the source's collect call produced, so
                // the caller always treats collection as still running.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.source.collect(new StringSource(flowCollector, this.owner, 2), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
