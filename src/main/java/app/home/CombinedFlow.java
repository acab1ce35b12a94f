/*
 * Flow that merges its source flows into one screen state through a ScreenStateCombiner, with kind
 * choosing between two setups. collect passes the continuation, an ArrayFactory over the flows,
 * the combiner and the downstream collector to jj.c_2.a. Any result other than a suspension marker
 * becomes Unit.
 */
package app.home;

import app.home.onboarding.ArrayFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CombinedFlow implements Flow {
    public final int kind;
    public final Flow[] flows;
    public final HomeViewModel scope;

    public CombinedFlow(Flow[] flowArr, HomeViewModel homeViewModel, int kind) {
        this.kind = kind;
        this.flows = flowArr;
        this.scope = homeViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Flow[] flowArr = this.flows;
        // kind 0 uses factory argument 7 and combiner mode 0. Every other kind, not only 1, uses 9
        // and mode 1.
        switch (this.kind) {
            case 0:
                Object combine = jj.c_2.a(continuation, new ArrayFactory(flowArr, 7), new ScreenStateCombiner((Continuation) null, this.scope, 0), flowCollector, flowArr);
                // COROUTINE_SUSPENDED is returned unchanged so the caller suspends. Any other
                // value means collection finished.
                if (combine != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    combine = Unit.INSTANCE;
                }
                return combine;
            default:
                Object combine2 = jj.c_2.a(continuation, new ArrayFactory(flowArr, 9), new ScreenStateCombiner((Continuation) null, this.scope, 1), flowCollector, flowArr);
                if (combine2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    combine2 = Unit.INSTANCE;
                }
                return combine2;
        }
    }
}
