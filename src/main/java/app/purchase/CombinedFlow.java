/*
 * Flow over a fixed array of source flows whose expected layout depends on kind. Kind 0 needs six
 * flows: the first three are combined into an array, then joined with the next three to build a
 * PurchaseUiState. Other kinds need three flows and yield a Boolean. collect forwards the
 * suspended marker, or returns Unit when combining ends.
 */
package app.purchase;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import app.rewardad.RewardAdInternalSpec;

import kotlin.Pair;

import kotlin.Unit;

/**
 * Combines the given flows with kotlinx's combine and builds the state the kind selects.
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
            // Kind 0 builds the UI state; any other kind builds the visibility.
            case 0:
                Flow[] flowArr = this.source;
                // The first three flows are packed into an Object[] and read back by index below,
                // so the order spec, status, page must be kept in the array the caller builds.
                Flow firstThree = FlowKt.combine(flowArr[0], flowArr[1], flowArr[2], (spec, status, page, c) -> new Object[]{spec, status, page});
                Object combined = FlowKt.combine(firstThree, flowArr[3], flowArr[4], flowArr[5], (head, openActions, attempt, watched, c) -> {
                    Object[] values = (Object[]) head;
                    // The fifth flow carries a Pair or null. Only the Pair's first element is
                    // used, as the attempt number, and a null Pair gives a null attempt.
                    return new PurchaseUiState((RewardAdInternalSpec) values[0], (PurchaseStatus) values[1], (String) values[2], (Integer) openActions, attempt == null ? null : (Integer) ((Pair) attempt).getFirst(), (Boolean) watched);
                }).collect(flowCollector, continuation);
                if (combined != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return combined;
            default:
                Flow[] flowArr2 = this.source;
                // True only with no alert, an error set and watched true. For example, alert null,
                // error set and watched false give false.
                Object combined2 = FlowKt.combine(flowArr2[0], flowArr2[1], flowArr2[2], (alert, error, watched, c) -> alert == null && error != null && (Boolean) watched).collect(flowCollector, continuation);
                if (combined2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return combined2;
        }
    }
}
