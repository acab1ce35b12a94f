package app.feature;

import app.flow8.ArrayFactory;

import app.flow12.Flow;
import app.flow12.FlowCollector;

import coroutine.Continuation2;

import suspension.CoroutineSingletons;

import base.Unit;

import combine.FlowCombiner;

import transform.CombineTransform;

/**
 * Flow combining a fixed array of flows; kind selects the array factory and the per-emission
 * transform.
 */
public final class CombinedFlow implements Flow {
    public final int kind;
    public final Flow[] flows;

    public CombinedFlow(Flow[] flowArr, int i) {
        this.kind = i;
        this.flows = flowArr;
    }

    @Override // app.flow12.Flow
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation2) {
        // Every branch combines all flows in the array and forwards results to the given
        // collector; branches differ only in the factory and transform passed.
        switch (this.kind) {
            case 0:
                Flow[] flowArr = this.flows;
                // ArrayFactory number 8 pairs with transform index 1; kinds 0 to 16 pair rising
                // factory numbers with transform indexes 1 to 17.
                Object combine = FlowCombiner.combine(continuation2, new ArrayFactory(flowArr, 8), new FolderStateCollector(3, null, 1), flowCollector, flowArr);
                // Suspension passes back to the caller unchanged; any finished result becomes
                // Unit, so collect never yields the combine value.
                return combine == CoroutineSingletons.COROUTINE_SUSPENDED ? combine : Unit.INSTANCE;
            case 1:
                Flow[] flowArr2 = this.flows;
                Object combine2 = FlowCombiner.combine(continuation2, new ArrayFactory(flowArr2, 9), new FolderStateCollector(3, null, 2), flowCollector, flowArr2);
                return combine2 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine2 : Unit.INSTANCE;
            case 2:
                Flow[] flowArr3 = this.flows;
                Object combine3 = FlowCombiner.combine(continuation2, new ArrayFactory(flowArr3, 11), new FolderStateCollector(3, null, 3), flowCollector, flowArr3);
                return combine3 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine3 : Unit.INSTANCE;
            case 3:
                Flow[] flowArr4 = this.flows;
                Object combine4 = FlowCombiner.combine(continuation2, new ArrayFactory(flowArr4, 13), new FolderStateCollector(3, null, 4), flowCollector, flowArr4);
                return combine4 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine4 : Unit.INSTANCE;
            case 4:
                Flow[] flowArr5 = this.flows;
                Object combine5 = FlowCombiner.combine(continuation2, new ArrayFactory(flowArr5, 14), new FolderStateCollector(3, null, 5), flowCollector, flowArr5);
                return combine5 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine5 : Unit.INSTANCE;
            case 5:
                Flow[] flowArr6 = this.flows;
                Object combine6 = FlowCombiner.combine(continuation2, new ArrayFactory(flowArr6, 15), new FolderStateCollector(3, null, 6), flowCollector, flowArr6);
                return combine6 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine6 : Unit.INSTANCE;
            case 6:
                Flow[] flowArr7 = this.flows;
                Object combine7 = FlowCombiner.combine(continuation2, new ArrayFactory(flowArr7, 16), new FolderStateCollector(3, null, 7), flowCollector, flowArr7);
                return combine7 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine7 : Unit.INSTANCE;
            case 7:
                Flow[] flowArr8 = this.flows;
                Object combine8 = FlowCombiner.combine(continuation2, new ArrayFactory(flowArr8, 17), new FolderStateCollector(3, null, 8), flowCollector, flowArr8);
                return combine8 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine8 : Unit.INSTANCE;
            case 8:
                Flow[] flowArr9 = this.flows;
                Object combine9 = FlowCombiner.combine(continuation2, new ArrayFactory(flowArr9, 19), new FolderStateCollector(3, null, 9), flowCollector, flowArr9);
                return combine9 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine9 : Unit.INSTANCE;
            case 9:
                Flow[] flowArr10 = this.flows;
                Object combine10 = FlowCombiner.combine(continuation2, new ArrayFactory(flowArr10, 22), new FolderStateCollector(3, null, 10), flowCollector, flowArr10);
                return combine10 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine10 : Unit.INSTANCE;
            case 10:
                Flow[] flowArr11 = this.flows;
                Object combine11 = FlowCombiner.combine(continuation2, new ArrayFactory(flowArr11, 23), new FolderStateCollector(3, null, 11), flowCollector, flowArr11);
                return combine11 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine11 : Unit.INSTANCE;
            case 11:
                Flow[] flowArr12 = this.flows;
                Object combine12 = FlowCombiner.combine(continuation2, new ArrayFactory(flowArr12, 24), new FolderStateCollector(3, null, 12), flowCollector, flowArr12);
                return combine12 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine12 : Unit.INSTANCE;
            case 12:
                Flow[] flowArr13 = this.flows;
                Object combine13 = FlowCombiner.combine(continuation2, new ArrayFactory(flowArr13, 25), new FolderStateCollector(3, null, 13), flowCollector, flowArr13);
                return combine13 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine13 : Unit.INSTANCE;
            case 13:
                Flow[] flowArr14 = this.flows;
                Object combine14 = FlowCombiner.combine(continuation2, new ArrayFactory(flowArr14, 26), new FolderStateCollector(3, null, 14), flowCollector, flowArr14);
                return combine14 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine14 : Unit.INSTANCE;
            case 14:
                Flow[] flowArr15 = this.flows;
                Object combine15 = FlowCombiner.combine(continuation2, new ArrayFactory(flowArr15, 27), new FolderStateCollector(3, null, 15), flowCollector, flowArr15);
                return combine15 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine15 : Unit.INSTANCE;
            case 15:
                Flow[] flowArr16 = this.flows;
                Object combine16 = FlowCombiner.combine(continuation2, new ArrayFactory(flowArr16, 28), new FolderStateCollector(3, null, 16), flowCollector, flowArr16);
                return combine16 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine16 : Unit.INSTANCE;
            case 16:
                Flow[] flowArr17 = this.flows;
                Object combine17 = FlowCombiner.combine(continuation2, new ArrayFactory(flowArr17, 29), new FolderStateCollector(3, null, 17), flowCollector, flowArr17);
                return combine17 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine17 : Unit.INSTANCE;
            case 17:
                Flow[] flowArr18 = this.flows;
                // Kinds 17 and up switch to the billing package's ArrayFactory, whose numbers
                // restart from 0 and do not match the earlier factory numbers.
                Object combine18 = FlowCombiner.combine(continuation2, new app.billing.sku.ArrayFactory(flowArr18, 0), new FolderStateCollector(3, null, 18), flowCollector, flowArr18);
                return combine18 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine18 : Unit.INSTANCE;
            case 18:
                Flow[] flowArr19 = this.flows;
                Object combine19 = FlowCombiner.combine(continuation2, new app.billing.sku.ArrayFactory(flowArr19, 2), new FolderStateCollector(3, null, 19), flowCollector, flowArr19);
                return combine19 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine19 : Unit.INSTANCE;
            case 19:
                Flow[] flowArr20 = this.flows;
                Object combine20 = FlowCombiner.combine(continuation2, new app.billing.sku.ArrayFactory(flowArr20, 7), new FolderStateCollector(3, null, 20), flowCollector, flowArr20);
                return combine20 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine20 : Unit.INSTANCE;
            case 20:
                Flow[] flowArr21 = this.flows;
                Object combine21 = FlowCombiner.combine(continuation2, new app.billing.sku.ArrayFactory(flowArr21, 9), new FolderStateCollector(3, null, 21), flowCollector, flowArr21);
                return combine21 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine21 : Unit.INSTANCE;
            case 21:
                Flow[] flowArr22 = this.flows;
                Object combine22 = FlowCombiner.combine(continuation2, new app.billing.sku.ArrayFactory(flowArr22, 11), new FolderStateCollector(3, null, 22), flowCollector, flowArr22);
                return combine22 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine22 : Unit.INSTANCE;
            case 22:
                Flow[] flowArr23 = this.flows;
                Object combine23 = FlowCombiner.combine(continuation2, new app.billing.sku.ArrayFactory(flowArr23, 14), new FolderStateCollector(3, null, 23), flowCollector, flowArr23);
                return combine23 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine23 : Unit.INSTANCE;
            case 23:
                Flow[] flowArr24 = this.flows;
                Object combine24 = FlowCombiner.combine(continuation2, new app.billing.sku.ArrayFactory(flowArr24, 15), new FolderStateCollector(3, null, 24), flowCollector, flowArr24);
                return combine24 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine24 : Unit.INSTANCE;
            case 24:
                Flow[] flowArr25 = this.flows;
                Object combine25 = FlowCombiner.combine(continuation2, new app.billing.sku.ArrayFactory(flowArr25, 16), new FolderStateCollector(3, null, 25), flowCollector, flowArr25);
                return combine25 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine25 : Unit.INSTANCE;
            case 25:
                Flow[] flowArr26 = this.flows;
                Object combine26 = FlowCombiner.combine(continuation2, new app.billing.sku.ArrayFactory(flowArr26, 17), new FolderStateCollector(3, null, 26), flowCollector, flowArr26);
                return combine26 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine26 : Unit.INSTANCE;
            case 26:
                Flow[] flowArr27 = this.flows;
                Object combine27 = FlowCombiner.combine(continuation2, new app.billing.sku.ArrayFactory(flowArr27, 19), new FolderStateCollector(3, null, 27), flowCollector, flowArr27);
                return combine27 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine27 : Unit.INSTANCE;
            case 27:
                Flow[] flowArr28 = this.flows;
                Object combine28 = FlowCombiner.combine(continuation2, new app.billing.sku.ArrayFactory(flowArr28, 20), new FolderStateCollector(3, null, 28), flowCollector, flowArr28);
                return combine28 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine28 : Unit.INSTANCE;
            case 28:
                Flow[] flowArr29 = this.flows;
                Object combine29 = FlowCombiner.combine(continuation2, new app.billing.sku.ArrayFactory(flowArr29, 23), new FolderStateCollector(3, null, 29), flowCollector, flowArr29);
                return combine29 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine29 : Unit.INSTANCE;
            default:
                Flow[] flowArr30 = this.flows;
                // Kinds 29 and above, including any unlisted kind, use CombineTransform instead of
                // FolderStateCollector.
                Object combine30 = FlowCombiner.combine(continuation2, new app.billing.sku.ArrayFactory(flowArr30, 25), new CombineTransform(3, null, 0), flowCollector, flowArr30);
                // Same rule as the other branches: COROUTINE_SUSPENDED is passed back, anything
                // else becomes Unit.
                return combine30 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine30 : Unit.INSTANCE;
        }
    }
}
