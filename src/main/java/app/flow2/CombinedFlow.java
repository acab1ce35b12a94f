/*
 * A flow that, when collected, merges the latest values of every flow in flows through kotlinx's
 * combineInternal and sends each merged result to the collector. kind picks a pairing of an array
 * factory, which allocates the per-flow slot array, and a transform that turns a filled array into
 * the emitted value. Kinds 0 to 28 use a StateFlowMapper whose last argument equals the kind, and
 * any other kind uses CombineTransform. The one flows array is shared by this flow and by every
 * factory it builds.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import transform.CombineTransform;
import app.showcase2.ArrayFactory;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class CombinedFlow
implements Flow
{
    /**
     * Values 0 to 28 select a listed case; every other value, negatives included, falls through to
     * the default.
     */
    public final int kind;
    /**
     * Handed by reference to both combineInternal and the factory, so the slot count always
     * matches the number of flows.
     */
    public final Flow[] flows;

    public CombinedFlow(Flow[] flows, int kind) {
        this.kind = kind;
        this.flows = flows;  
    }

    /**
     * A new factory and transform are built on each collect, so separate collections never share
     * them.
     */
    @Override
    public final Object collect(final FlowCollector collector, Continuation completion) {
        
        Object result = null;
        // combineInternal returns this marker when it suspends, and it must be passed back
        // unchanged so the caller suspends too.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        
        // Each kind pairs an array factory with the transform that merges the latest values
        switch (kind) 
        {
            // Kinds 0 to 13 use this package's ArrayAllocator with a kind that differs from this
            // one. For example, kind 1 maps to allocator kind 2, the only allocator kind that
            // builds a FlowEntry[].
            case 0: result = CombineKt.combineInternal(collector, this.flows, new ArrayAllocator(this.flows, 0), new StateFlowMapper(3, null, 0), completion); break;
            case 1: result = CombineKt.combineInternal(collector, this.flows, new ArrayAllocator(this.flows, 2), new StateFlowMapper(3, null, 1), completion); break;
            case 2: result = CombineKt.combineInternal(collector, this.flows, new ArrayAllocator(this.flows, 4), new StateFlowMapper(3, null, 2), completion); break;
            case 3: result = CombineKt.combineInternal(collector, this.flows, new ArrayAllocator(this.flows, 5), new StateFlowMapper(3, null, 3), completion); break;
            case 4: result = CombineKt.combineInternal(collector, this.flows, new ArrayAllocator(this.flows, 6), new StateFlowMapper(3, null, 4), completion); break;
            case 5: result = CombineKt.combineInternal(collector, this.flows, new ArrayAllocator(this.flows, 7), new StateFlowMapper(3, null, 5), completion); break;
            case 6: result = CombineKt.combineInternal(collector, this.flows, new ArrayAllocator(this.flows, 9), new StateFlowMapper(3, null, 6), completion); break;
            case 7: result = CombineKt.combineInternal(collector, this.flows, new ArrayAllocator(this.flows, 10), new StateFlowMapper(3, null, 7), completion); break;
            case 8: result = CombineKt.combineInternal(collector, this.flows, new ArrayAllocator(this.flows, 11), new StateFlowMapper(3, null, 8), completion); break;
            case 9: result = CombineKt.combineInternal(collector, this.flows, new ArrayAllocator(this.flows, 19), new StateFlowMapper(3, null, 9), completion); break;
            case 10: result = CombineKt.combineInternal(collector, this.flows, new ArrayAllocator(this.flows, 21), new StateFlowMapper(3, null, 10), completion); break;
            case 11: result = CombineKt.combineInternal(collector, this.flows, new ArrayAllocator(this.flows, 24), new StateFlowMapper(3, null, 11), completion); break;
            case 12: result = CombineKt.combineInternal(collector, this.flows, new ArrayAllocator(this.flows, 26), new StateFlowMapper(3, null, 12), completion); break;
            case 13: result = CombineKt.combineInternal(collector, this.flows, new ArrayAllocator(this.flows, 28), new StateFlowMapper(3, null, 13), completion); break;
            // Kinds 14 to 23 and kind 27 use app.showcase2.ArrayFactory. Kinds 24 to 26, kind 28
            // and the default use app.flow8.ArrayFactory.
            case 14: result = CombineKt.combineInternal(collector, this.flows, new ArrayFactory(this.flows, 6), new StateFlowMapper(3, null, 14), completion); break;
            case 15: result = CombineKt.combineInternal(collector, this.flows, new ArrayFactory(this.flows, 13), new StateFlowMapper(3, null, 15), completion); break;
            case 16: result = CombineKt.combineInternal(collector, this.flows, new ArrayFactory(this.flows, 14), new StateFlowMapper(3, null, 16), completion); break;
            case 17: result = CombineKt.combineInternal(collector, this.flows, new ArrayFactory(this.flows, 16), new StateFlowMapper(3, null, 17), completion); break;
            case 18: result = CombineKt.combineInternal(collector, this.flows, new ArrayFactory(this.flows, 19), new StateFlowMapper(3, null, 18), completion); break;
            case 19: result = CombineKt.combineInternal(collector, this.flows, new ArrayFactory(this.flows, 20), new StateFlowMapper(3, null, 19), completion); break;
            case 20: result = CombineKt.combineInternal(collector, this.flows, new ArrayFactory(this.flows, 25), new StateFlowMapper(3, null, 20), completion); break;
            case 21: result = CombineKt.combineInternal(collector, this.flows, new ArrayFactory(this.flows, 26), new StateFlowMapper(3, null, 21), completion); break;
            case 22: result = CombineKt.combineInternal(collector, this.flows, new ArrayFactory(this.flows, 27), new StateFlowMapper(3, null, 22), completion); break;
            case 23: result = CombineKt.combineInternal(collector, this.flows, new ArrayFactory(this.flows, 29), new StateFlowMapper(3, null, 23), completion); break;
            case 24: result = CombineKt.combineInternal(collector, this.flows, new app.flow8.ArrayFactory(this.flows, 0), new StateFlowMapper(3, null, 24), completion); break;
            case 25: result = CombineKt.combineInternal(collector, this.flows, new app.flow8.ArrayFactory(this.flows, 1), new StateFlowMapper(3, null, 25), completion); break;
            case 26: result = CombineKt.combineInternal(collector, this.flows, new app.flow8.ArrayFactory(this.flows, 2), new StateFlowMapper(3, null, 26), completion); break;
            // 2 + (1 << 4) is 2 + 16, so this case builds the factory with kind 18.
            case 27: result = CombineKt.combineInternal(collector, this.flows, new ArrayFactory(this.flows, 2 + (1 << 4)), new StateFlowMapper(3, null, 27), completion); break;
            case 28: result = CombineKt.combineInternal(collector, this.flows, new app.flow8.ArrayFactory(this.flows, 5), new StateFlowMapper(3, null, 28), completion); break;
            // Only this path uses CombineTransform, built with 0 as its last argument, together
            // with app.flow8.ArrayFactory kind 7.
            default: result = CombineKt.combineInternal(collector, this.flows, new app.flow8.ArrayFactory(this.flows, 7), new CombineTransform(3, null, 0), completion);
        }
        
        // Any outcome other than suspension is reported as Unit, whatever combineInternal
        // returned.
        return (result == suspended) ? result : Unit.INSTANCE;   
               
    }

}
