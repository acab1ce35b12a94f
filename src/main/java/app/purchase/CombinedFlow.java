package app.purchase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.flow2.BooleanConfigContinuation;

import jj.c_2;

import kotlin.Unit;

/**
 * Combines the given flows through c_2 and builds state with RewardAdStateCoroutine, which is
 * selected by kind.
 */
public final class CombinedFlow implements Flow {

    public final Flow[] source;
    public final PurchaseViewModel viewModel;
    public final int kind;

    public CombinedFlow(Flow[] flows, PurchaseViewModel purchaseViewModel, int kind) {
        this.kind = kind;
        this.source = flows;
        this.viewModel = purchaseViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            // Kind 0 builds the UI state (selector 12, transform 0); any other kind builds
            // visibility (13, 1).
            case 0:
                Flow[] flowArr = this.source;
                Object combined = c_2.a(continuation, new BooleanConfigContinuation(flowArr, 12), new RewardAdStateCoroutine(null, viewModel, 0), flowCollector, flowArr);
                // A suspension marker is returned as it is so the caller suspends as well.
                if (combined != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return combined;
            default:
                Flow[] flowArr2 = this.source;
                Object combined2 = c_2.a(continuation, new BooleanConfigContinuation(flowArr2, 13), new RewardAdStateCoroutine(null, viewModel, 1), flowCollector, flowArr2);
                if (combined2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return combined2;
        }
    }
}
