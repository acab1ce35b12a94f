package app.flow.session;

import Bh.Continuation;

import Ch.CoroutineSingletons;

import app.home.onboarding.ArrayFactory;

import app.flow12.Flow;
import app.flow12.FlowCollector;

import jj.c_2;

import sku.ArraySupplier;

import transform.CombineTransform;

import xh.Unit;

/**
 * Flow that combines every source flow; variant picks which array supplier and combine transform
 * are used.
 */
public final class MergedFlow implements Flow {

    /**
     * Order matters: the combine step reads values by position in this array.
     */
    public final Flow[] flows;

    public final int variant;

    public MergedFlow(Flow[] flowArr, int variant) {
        this.variant = variant;
        this.flows = flowArr;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each branch returns COROUTINE_SUSPENDED unchanged so the caller suspends, and Unit once
        // collection finishes.
        Unit unit = Unit.a;
        switch (this.variant) {
            case 0:
                Flow[] flowArr = this.flows;
                // Variants 0 and 1 get their slot array from ArraySupplier, while the other
                // variants use ArrayFactory.
                Object objA = c_2.a(continuation, new ArraySupplier(flowArr, 27), new CombineTransform(3, null, 1), flowCollector, flowArr);
                if (objA != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA = unit;
                }
                return objA == CoroutineSingletons.COROUTINE_SUSPENDED ? objA : unit;
            case 1:
                Flow[] flowArr2 = this.flows;
                Object objA2 = c_2.a(continuation, new ArraySupplier(flowArr2, 28), new CombineTransform(3, null, 2), flowCollector, flowArr2);
                if (objA2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA2 = unit;
                }
                return objA2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objA2 : unit;
            case 2:
                Flow[] flowArr3 = this.flows;
                Object objA3 = c_2.a(continuation, new ArrayFactory(flowArr3, 1), new CombineTransform(3, null, 3), flowCollector, flowArr3);
                if (objA3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA3 = unit;
                }
                return objA3 == CoroutineSingletons.COROUTINE_SUSPENDED ? objA3 : unit;
            case 3:
                Flow[] flowArr4 = this.flows;
                Object objA4 = c_2.a(continuation, new ArrayFactory(flowArr4, 2), new CombineTransform(3, null, 4), flowCollector, flowArr4);
                if (objA4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA4 = unit;
                }
                return objA4 == CoroutineSingletons.COROUTINE_SUSPENDED ? objA4 : unit;
            case 4:
                Flow[] flowArr5 = this.flows;
                Object objA5 = c_2.a(continuation, new ArrayFactory(flowArr5, 3), new CombineTransform(3, null, 5), flowCollector, flowArr5);
                if (objA5 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA5 = unit;
                }
                return objA5 == CoroutineSingletons.COROUTINE_SUSPENDED ? objA5 : unit;
            case 5:
                Flow[] flowArr6 = this.flows;
                Object objA6 = c_2.a(continuation, new ArrayFactory(flowArr6, 4), new CombineTransform(3, null, 6), flowCollector, flowArr6);
                if (objA6 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA6 = unit;
                }
                return objA6 == CoroutineSingletons.COROUTINE_SUSPENDED ? objA6 : unit;
            case 6:
                Flow[] flowArr7 = this.flows;
                Object objA7 = c_2.a(continuation, new ArrayFactory(flowArr7, 5), new CombineTransform(3, null, 7), flowCollector, flowArr7);
                if (objA7 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA7 = unit;
                }
                return objA7 == CoroutineSingletons.COROUTINE_SUSPENDED ? objA7 : unit;
            case 7:
                Flow[] flowArr8 = this.flows;
                Object objA8 = c_2.a(continuation, new ArrayFactory(flowArr8, 6), new CombineTransform(3, null, 8), flowCollector, flowArr8);
                if (objA8 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA8 = unit;
                }
                return objA8 == CoroutineSingletons.COROUTINE_SUSPENDED ? objA8 : unit;
            // Any variant above 7 lands here and uses ArrayFactory variant 8 with CombineTransform
            // 9.
            default:
                Flow[] flowArr9 = this.flows;
                Object objA9 = c_2.a(continuation, new ArrayFactory(flowArr9, 8), new CombineTransform(3, null, 9), flowCollector, flowArr9);
                if (objA9 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objA9 = unit;
                }
                return objA9 == CoroutineSingletons.COROUTINE_SUSPENDED ? objA9 : unit;
        }
    }
}
