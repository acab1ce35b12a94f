/*
 * A Flow that merges several source flows through kotlinx-coroutines' combineInternal. Collecting
 * it collects every source and keeps the latest value of each in an array. Once every source has
 * emitted, it runs a transform over that array, and runs it again as values change. The variant
 * fixed at construction picks the array factory and the CombineTransform, so one class serves
 * several combine set-ups. SuggestedTabsProvider, for example, builds it with variant 1 over the
 * liked and purchased filter flows.
 */
package app.flow.session;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.home.onboarding.ArrayFactory;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlinx.coroutines.flow.internal.CombineKt;

import transform.CombineTransform;

import kotlin.Unit;

public final class MergedFlow implements Flow {

    /**
     * Source flows, in the order their latest values sit in the combine array; the array factory
     * also gets this array and sizes its buffer from its length.
     */
    public final Flow[] flows;

    /**
     * Selects the combine set-up in collect: 0 through 7 each have a branch, and any other value,
     * negative ones included, takes the default.
     */
    public final int variant;

    public MergedFlow(Flow[] flowArr, int variant) {
        this.variant = variant;
        this.flows = flowArr;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            // Variant 0 pairs app.billing.sku.ArrayFactory variant 27 with CombineTransform
            // variant 1. Every later branch likewise passes a transform variant one above its case
            // number, reaching 9 in the default branch.
            case 0:
                Flow[] flowArr = this.flows;
                Object objA = CombineKt.combineInternal(flowCollector, flowArr, new app.billing.sku.ArrayFactory(flowArr, 27), new CombineTransform(3, null, 1), continuation);
                // combineInternal returns COROUTINE_SUSPENDED when it must wait for a source. Any
                // other result means the combine finished, and it becomes Unit because collect
                // reports only completion.
                if (objA != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA = unit;
                }
                // Passing the marker back unchanged lets the caller suspend and later resume
                // through continuation; returning Unit here would report a paused collection as
                // done.
                return objA == CoroutineSingletons.COROUTINE_SUSPENDED ? objA : unit;
            case 1:
                Flow[] flowArr2 = this.flows;
                Object objA2 = CombineKt.combineInternal(flowCollector, flowArr2, new app.billing.sku.ArrayFactory(flowArr2, 28), new CombineTransform(3, null, 2), continuation);
                if (objA2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA2 = unit;
                }
                return objA2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objA2 : unit;
            // From here on the onboarding ArrayFactory is used, with its variant one below the
            // case number; each of its variants returns a new Object array as long as flows.
            case 2:
                Flow[] flowArr3 = this.flows;
                Object objA3 = CombineKt.combineInternal(flowCollector, flowArr3, new ArrayFactory(flowArr3, 1), new CombineTransform(3, null, 3), continuation);
                if (objA3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA3 = unit;
                }
                return objA3 == CoroutineSingletons.COROUTINE_SUSPENDED ? objA3 : unit;
            case 3:
                Flow[] flowArr4 = this.flows;
                Object objA4 = CombineKt.combineInternal(flowCollector, flowArr4, new ArrayFactory(flowArr4, 2), new CombineTransform(3, null, 4), continuation);
                if (objA4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA4 = unit;
                }
                return objA4 == CoroutineSingletons.COROUTINE_SUSPENDED ? objA4 : unit;
            case 4:
                Flow[] flowArr5 = this.flows;
                Object objA5 = CombineKt.combineInternal(flowCollector, flowArr5, new ArrayFactory(flowArr5, 3), new CombineTransform(3, null, 5), continuation);
                if (objA5 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA5 = unit;
                }
                return objA5 == CoroutineSingletons.COROUTINE_SUSPENDED ? objA5 : unit;
            case 5:
                Flow[] flowArr6 = this.flows;
                Object objA6 = CombineKt.combineInternal(flowCollector, flowArr6, new ArrayFactory(flowArr6, 4), new CombineTransform(3, null, 6), continuation);
                if (objA6 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA6 = unit;
                }
                return objA6 == CoroutineSingletons.COROUTINE_SUSPENDED ? objA6 : unit;
            case 6:
                Flow[] flowArr7 = this.flows;
                Object objA7 = CombineKt.combineInternal(flowCollector, flowArr7, new ArrayFactory(flowArr7, 5), new CombineTransform(3, null, 7), continuation);
                if (objA7 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA7 = unit;
                }
                return objA7 == CoroutineSingletons.COROUTINE_SUSPENDED ? objA7 : unit;
            case 7:
                Flow[] flowArr8 = this.flows;
                Object objA8 = CombineKt.combineInternal(flowCollector, flowArr8, new ArrayFactory(flowArr8, 6), new CombineTransform(3, null, 8), continuation);
                if (objA8 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA8 = unit;
                }
                return objA8 == CoroutineSingletons.COROUTINE_SUSPENDED ? objA8 : unit;
            // Any variant outside 0 to 7 lands here, on onboarding ArrayFactory 8 and transform 9,
            // so an out-of-range variant still collects instead of failing.
            default:
                Flow[] flowArr9 = this.flows;
                Object objA9 = CombineKt.combineInternal(flowCollector, flowArr9, new ArrayFactory(flowArr9, 8), new CombineTransform(3, null, 9), continuation);
                if (objA9 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA9 = unit;
                }
                return objA9 == CoroutineSingletons.COROUTINE_SUSPENDED ? objA9 : unit;
        }
    }
}
