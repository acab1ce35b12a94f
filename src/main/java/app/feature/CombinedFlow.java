/*
 * Merges a fixed array of flows into one flow. The kind chosen at construction decides which array
 * factory and which transform the combine step uses. collect passes the collector, the flows and
 * both helpers to the kotlinx combine machinery. That machinery runs the sources together and,
 * once each source has emitted, calls the transform with their latest values. The kind and the
 * array are final, so every collect of one instance uses the same pairing.
 */
package app.feature;

import app.flow8.ArrayFactory;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlinx.coroutines.flow.internal.CombineKt;

import transform.CombineTransform;

public final class CombinedFlow implements Flow {
    /**
     * Chooses the branch in collect. Kinds 0 to 28 each have their own pairing; any other value,
     * negatives included, goes to the default branch.
     */
    public final int kind;
    /**
     * Source flows, held by reference. Each collect passes this same array both to combineInternal
     * and to the array factory built for that run.
     */
    public final Flow[] flows;

    /**
     * The arguments come as flows then kind, the reverse of the field order. Neither argument is
     * checked here.
     */
    public CombinedFlow(Flow[] flowArr, int i) {
        this.kind = i;
        this.flows = flowArr;
    }

    @Override // app.flow12.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        // Branches differ only in the factory's number and the transform. For kind k from 0 to 28
        // the transform is a FolderStateCollector whose last argument is k + 1. For example, kind
        // 5 builds ArrayFactory(flows, 15) with FolderStateCollector(3, null, 6).
        switch (this.kind) {
            case 0:
                Flow[] flowArr = this.flows;
                // A new factory and a new transform are built on every collect, so separate
                // collections of this flow share neither object.
                Object combine = CombineKt.combineInternal(flowCollector, flowArr, new ArrayFactory(flowArr, 8), new FolderStateCollector(3, null, 1), continuation2);
                // Passes the suspended marker through unchanged so the caller suspends as well;
                // any other result means combining has ended, and that is reported as Unit. Every
                // branch below repeats this check.
                return combine == CoroutineSingletons.COROUTINE_SUSPENDED ? combine : Unit.INSTANCE;
            case 1:
                Flow[] flowArr2 = this.flows;
                // Kind 1 pairs factory number 9 with transform index 2. The factory numbers rise
                // but skip values, so they cannot be worked out from the kind and must be matched
                // case by case.
                Object combine2 = CombineKt.combineInternal(flowCollector, flowArr2, new ArrayFactory(flowArr2, 9), new FolderStateCollector(3, null, 2), continuation2);
                return combine2 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine2 : Unit.INSTANCE;
            case 2:
                Flow[] flowArr3 = this.flows;
                Object combine3 = CombineKt.combineInternal(flowCollector, flowArr3, new ArrayFactory(flowArr3, 11), new FolderStateCollector(3, null, 3), continuation2);
                return combine3 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine3 : Unit.INSTANCE;
            case 3:
                Flow[] flowArr4 = this.flows;
                Object combine4 = CombineKt.combineInternal(flowCollector, flowArr4, new ArrayFactory(flowArr4, 13), new FolderStateCollector(3, null, 4), continuation2);
                return combine4 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine4 : Unit.INSTANCE;
            case 4:
                Flow[] flowArr5 = this.flows;
                Object combine5 = CombineKt.combineInternal(flowCollector, flowArr5, new ArrayFactory(flowArr5, 14), new FolderStateCollector(3, null, 5), continuation2);
                return combine5 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine5 : Unit.INSTANCE;
            case 5:
                Flow[] flowArr6 = this.flows;
                Object combine6 = CombineKt.combineInternal(flowCollector, flowArr6, new ArrayFactory(flowArr6, 15), new FolderStateCollector(3, null, 6), continuation2);
                return combine6 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine6 : Unit.INSTANCE;
            case 6:
                Flow[] flowArr7 = this.flows;
                Object combine7 = CombineKt.combineInternal(flowCollector, flowArr7, new ArrayFactory(flowArr7, 16), new FolderStateCollector(3, null, 7), continuation2);
                return combine7 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine7 : Unit.INSTANCE;
            case 7:
                Flow[] flowArr8 = this.flows;
                Object combine8 = CombineKt.combineInternal(flowCollector, flowArr8, new ArrayFactory(flowArr8, 17), new FolderStateCollector(3, null, 8), continuation2);
                return combine8 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine8 : Unit.INSTANCE;
            case 8:
                Flow[] flowArr9 = this.flows;
                // Kind 8 uses 19, so the factory number jumps by two from kind 7's 17 while the
                // transform index still rises by one, to 9.
                Object combine9 = CombineKt.combineInternal(flowCollector, flowArr9, new ArrayFactory(flowArr9, 19), new FolderStateCollector(3, null, 9), continuation2);
                return combine9 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine9 : Unit.INSTANCE;
            case 9:
                Flow[] flowArr10 = this.flows;
                // Kind 9 jumps again, to factory number 22, with transform index 10.
                Object combine10 = CombineKt.combineInternal(flowCollector, flowArr10, new ArrayFactory(flowArr10, 22), new FolderStateCollector(3, null, 10), continuation2);
                return combine10 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine10 : Unit.INSTANCE;
            case 10:
                Flow[] flowArr11 = this.flows;
                Object combine11 = CombineKt.combineInternal(flowCollector, flowArr11, new ArrayFactory(flowArr11, 23), new FolderStateCollector(3, null, 11), continuation2);
                return combine11 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine11 : Unit.INSTANCE;
            case 11:
                Flow[] flowArr12 = this.flows;
                Object combine12 = CombineKt.combineInternal(flowCollector, flowArr12, new ArrayFactory(flowArr12, 24), new FolderStateCollector(3, null, 12), continuation2);
                return combine12 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine12 : Unit.INSTANCE;
            case 12:
                Flow[] flowArr13 = this.flows;
                Object combine13 = CombineKt.combineInternal(flowCollector, flowArr13, new ArrayFactory(flowArr13, 25), new FolderStateCollector(3, null, 13), continuation2);
                return combine13 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine13 : Unit.INSTANCE;
            case 13:
                Flow[] flowArr14 = this.flows;
                Object combine14 = CombineKt.combineInternal(flowCollector, flowArr14, new ArrayFactory(flowArr14, 26), new FolderStateCollector(3, null, 14), continuation2);
                return combine14 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine14 : Unit.INSTANCE;
            case 14:
                Flow[] flowArr15 = this.flows;
                Object combine15 = CombineKt.combineInternal(flowCollector, flowArr15, new ArrayFactory(flowArr15, 27), new FolderStateCollector(3, null, 15), continuation2);
                return combine15 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine15 : Unit.INSTANCE;
            case 15:
                Flow[] flowArr16 = this.flows;
                // Kind 15 uses factory number 28 and transform index 16; kind 16 below is the last
                // to use the app.feature ArrayFactory.
                Object combine16 = CombineKt.combineInternal(flowCollector, flowArr16, new ArrayFactory(flowArr16, 28), new FolderStateCollector(3, null, 16), continuation2);
                return combine16 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine16 : Unit.INSTANCE;
            case 16:
                Flow[] flowArr17 = this.flows;
                Object combine17 = CombineKt.combineInternal(flowCollector, flowArr17, new ArrayFactory(flowArr17, 29), new FolderStateCollector(3, null, 17), continuation2);
                return combine17 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine17 : Unit.INSTANCE;
            case 17:
                Flow[] flowArr18 = this.flows;
                // From kind 17 on, the factory is the ArrayFactory class in app.billing.sku, a
                // separate type whose numbers start again from 0. Transform indexes keep counting
                // on, here 18.
                Object combine18 = CombineKt.combineInternal(flowCollector, flowArr18, new app.billing.sku.ArrayFactory(flowArr18, 0), new FolderStateCollector(3, null, 18), continuation2);
                return combine18 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine18 : Unit.INSTANCE;
            case 18:
                Flow[] flowArr19 = this.flows;
                Object combine19 = CombineKt.combineInternal(flowCollector, flowArr19, new app.billing.sku.ArrayFactory(flowArr19, 2), new FolderStateCollector(3, null, 19), continuation2);
                return combine19 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine19 : Unit.INSTANCE;
            case 19:
                Flow[] flowArr20 = this.flows;
                Object combine20 = CombineKt.combineInternal(flowCollector, flowArr20, new app.billing.sku.ArrayFactory(flowArr20, 7), new FolderStateCollector(3, null, 20), continuation2);
                return combine20 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine20 : Unit.INSTANCE;
            case 20:
                Flow[] flowArr21 = this.flows;
                Object combine21 = CombineKt.combineInternal(flowCollector, flowArr21, new app.billing.sku.ArrayFactory(flowArr21, 9), new FolderStateCollector(3, null, 21), continuation2);
                return combine21 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine21 : Unit.INSTANCE;
            case 21:
                Flow[] flowArr22 = this.flows;
                Object combine22 = CombineKt.combineInternal(flowCollector, flowArr22, new app.billing.sku.ArrayFactory(flowArr22, 11), new FolderStateCollector(3, null, 22), continuation2);
                return combine22 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine22 : Unit.INSTANCE;
            case 22:
                Flow[] flowArr23 = this.flows;
                // Kind 22 pairs the billing factory number 14 with transform index 23.
                Object combine23 = CombineKt.combineInternal(flowCollector, flowArr23, new app.billing.sku.ArrayFactory(flowArr23, 14), new FolderStateCollector(3, null, 23), continuation2);
                return combine23 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine23 : Unit.INSTANCE;
            case 23:
                Flow[] flowArr24 = this.flows;
                Object combine24 = CombineKt.combineInternal(flowCollector, flowArr24, new app.billing.sku.ArrayFactory(flowArr24, 15), new FolderStateCollector(3, null, 24), continuation2);
                return combine24 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine24 : Unit.INSTANCE;
            case 24:
                Flow[] flowArr25 = this.flows;
                Object combine25 = CombineKt.combineInternal(flowCollector, flowArr25, new app.billing.sku.ArrayFactory(flowArr25, 16), new FolderStateCollector(3, null, 25), continuation2);
                return combine25 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine25 : Unit.INSTANCE;
            case 25:
                Flow[] flowArr26 = this.flows;
                Object combine26 = CombineKt.combineInternal(flowCollector, flowArr26, new app.billing.sku.ArrayFactory(flowArr26, 17), new FolderStateCollector(3, null, 26), continuation2);
                return combine26 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine26 : Unit.INSTANCE;
            case 26:
                Flow[] flowArr27 = this.flows;
                Object combine27 = CombineKt.combineInternal(flowCollector, flowArr27, new app.billing.sku.ArrayFactory(flowArr27, 19), new FolderStateCollector(3, null, 27), continuation2);
                return combine27 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine27 : Unit.INSTANCE;
            case 27:
                Flow[] flowArr28 = this.flows;
                Object combine28 = CombineKt.combineInternal(flowCollector, flowArr28, new app.billing.sku.ArrayFactory(flowArr28, 20), new FolderStateCollector(3, null, 28), continuation2);
                return combine28 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine28 : Unit.INSTANCE;
            case 28:
                Flow[] flowArr29 = this.flows;
                // Kind 28 is the last branch that uses a FolderStateCollector, with index 29.
                Object combine29 = CombineKt.combineInternal(flowCollector, flowArr29, new app.billing.sku.ArrayFactory(flowArr29, 23), new FolderStateCollector(3, null, 29), continuation2);
                return combine29 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine29 : Unit.INSTANCE;
            // Reached by kind 29 and by any value outside 0 to 28, so an unexpected kind still
            // combines instead of failing.
            default:
                Flow[] flowArr30 = this.flows;
                // The only branch whose transform is a CombineTransform instead of a
                // FolderStateCollector; its last argument is 0, and the billing factory number is
                // 25.
                Object combine30 = CombineKt.combineInternal(flowCollector, flowArr30, new app.billing.sku.ArrayFactory(flowArr30, 25), new CombineTransform(3, null, 0), continuation2);
                return combine30 == CoroutineSingletons.COROUTINE_SUSPENDED ? combine30 : Unit.INSTANCE;
        }
    }
}
