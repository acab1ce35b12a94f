/*
 * Flow that combines a fixed array of flows with kotlinx's combineInternal, so each upstream
 * emission produces a combined value for the collector. kind selects which ArrayFactory and
 * ViewModelBinder arguments are used. Every variant receives the same flows and navigator.
 */
package app.screen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.billing.sku.ArrayFactory;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;
import kotlin.Unit;

public final class MergedFlow implements Flow {
    public final int kind;
    public final AppNavigator navigator;
    public final Flow[] flows;

    public MergedFlow(Flow[] flowArr, AppNavigator appNavigator, int i) {
        this.kind = i;
        this.flows = flowArr;
        this.navigator = appNavigator;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        // kind 0 selects the first pairing. Every other value, including negatives, falls into the
        // default pairing.
        switch (this.kind) {
            case 0:
                Object objMerge = CombineKt.combineInternal(flowCollector, this.flows, new ArrayFactory(this.flows, 10), new ViewModelBinder(null, this.navigator, 0), continuation2);
                // A suspension marker is passed straight back to the caller; any other outcome
                // becomes Unit.
                return objMerge == CoroutineSingletons.COROUTINE_SUSPENDED ? objMerge : Unit.INSTANCE;
            default:
                Object objMerge2 = CombineKt.combineInternal(flowCollector, this.flows, new ArrayFactory(this.flows, 13), new ViewModelBinder(null, this.navigator, 2), continuation2);
                return objMerge2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objMerge2 : Unit.INSTANCE;
        }
    }
}
