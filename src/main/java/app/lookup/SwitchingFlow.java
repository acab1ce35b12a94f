/*
 * Wraps the downstream collector according to kind and collects any upstream Flow into it, with
 * six branches. Kinds 0 and 1 use SwitchingCollector variants 8 and 15, and kinds 2 and 3 use
 * DispatchingFlowCollector variants 1 and 9. Kind 4 uses another class also named
 * SwitchingCollector, with 14, and all other kinds use FlowTransformCollector variant 18.
 */
package app.lookup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import action.search.loader.SwitchingCollector;

import app.collapsingtoolbar.DispatchingFlowCollector;
import app.transform.FlowTransformCollector;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class SwitchingFlow implements Flow {
    public final int kind;
    /**
     * The Flow that every branch collects into its wrapper.
     */
    public final Flow upstream;

    public SwitchingFlow(Flow upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override // app.flow12.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each call builds a new wrapper, then returns COROUTINE_SUSPENDED unchanged, or Unit once
        // upstream collection finishes.
        switch (this.kind) {
            case 0:
                SwitchingCollector switchingCollector = new SwitchingCollector(flowCollector, 8);
                Object obj = this.upstream.collect(switchingCollector, continuation);
                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
            case 1:
                SwitchingCollector switchingCollector2 = new SwitchingCollector(flowCollector, 15);
                Object obj2 = this.upstream.collect(switchingCollector2, continuation);
                return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : Unit.INSTANCE;
            case 2:
                DispatchingFlowCollector dispatchingFlowCollector = new DispatchingFlowCollector(flowCollector, 1);
                Object obj3 = this.upstream.collect(dispatchingFlowCollector, continuation);
                return obj3 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj3 : Unit.INSTANCE;
            case 3:
                DispatchingFlowCollector dispatchingFlowCollector2 = new DispatchingFlowCollector(flowCollector, 9);
                Object obj4 = this.upstream.collect(dispatchingFlowCollector2, continuation);
                return obj4 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj4 : Unit.INSTANCE;
            case 4:
                // Fully qualified because the imported SwitchingCollector is the
                // action.search.loader one, while this is the class from app.flow9.
                app.flow9.SwitchingCollector switchingCollector3 = new app.flow9.SwitchingCollector(flowCollector, 14);
                Object obj5 = this.upstream.collect(switchingCollector3, continuation);
                return obj5 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj5 : Unit.INSTANCE;
            // Example: kind 5 and kind -1 both arrive here and use variant 18.
            default:
                FlowTransformCollector flowTransformCollector = new FlowTransformCollector(flowCollector, 18);
                Object obj6 = this.upstream.collect(flowTransformCollector, continuation);
                return obj6 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj6 : Unit.INSTANCE;
        }
    }
}
