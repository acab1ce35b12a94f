package app.flow2;

import Bh.Continuation;
import Ch.CoroutineSingletons;
import app.feature.CombineEmitLambda;
import app.showcase.ShowcaseArrays;
import app.showcase2.ArrayFactory;
import app.flow12.Flow;
import app.flow12.FlowCollector;
import xh.Unit;

public final class CombinedFlow
implements Flow
{
    public final int kind;
    public final Flow[] flows;

    public CombinedFlow(Flow[] flows, int kind) {
        this.kind = kind;
        this.flows = flows;  
    }

    @Override
    public final Object collect(final FlowCollector collector, Continuation completion) {
        
        Object result = null;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        
        // Each kind pairs an array factory with the transform that merges the latest values
        switch (kind) 
        {
            case 0: result = jj.c_2.a(completion, new ArrayAllocator(this.flows, 0), new StateFlowMapper(3, null, 0), collector, this.flows); break;
            case 1: result = jj.c_2.a(completion, new ArrayAllocator(this.flows, 2), new StateFlowMapper(3, null, 1), collector, this.flows); break;
            case 2: result = jj.c_2.a(completion, new ArrayAllocator(this.flows, 4), new StateFlowMapper(3, null, 2), collector, this.flows); break;
            case 3: result = jj.c_2.a(completion, new ArrayAllocator(this.flows, 5), new StateFlowMapper(3, null, 3), collector, this.flows); break;
            case 4: result = jj.c_2.a(completion, new ArrayAllocator(this.flows, 6), new StateFlowMapper(3, null, 4), collector, this.flows); break;
            case 5: result = jj.c_2.a(completion, new ArrayAllocator(this.flows, 7), new StateFlowMapper(3, null, 5), collector, this.flows); break;
            case 6: result = jj.c_2.a(completion, new ArrayAllocator(this.flows, 9), new StateFlowMapper(3, null, 6), collector, this.flows); break;
            case 7: result = jj.c_2.a(completion, new ArrayAllocator(this.flows, 10), new StateFlowMapper(3, null, 7), collector, this.flows); break;
            case 8: result = jj.c_2.a(completion, new ArrayAllocator(this.flows, 11), new StateFlowMapper(3, null, 8), collector, this.flows); break;
            case 9: result = jj.c_2.a(completion, new ArrayAllocator(this.flows, 19), new StateFlowMapper(3, null, 9), collector, this.flows); break;
            case 10: result = jj.c_2.a(completion, new ArrayAllocator(this.flows, 21), new StateFlowMapper(3, null, 10), collector, this.flows); break;
            case 11: result = jj.c_2.a(completion, new ArrayAllocator(this.flows, 24), new StateFlowMapper(3, null, 11), collector, this.flows); break;
            case 12: result = jj.c_2.a(completion, new ArrayAllocator(this.flows, 26), new StateFlowMapper(3, null, 12), collector, this.flows); break;
            case 13: result = jj.c_2.a(completion, new ArrayAllocator(this.flows, 28), new StateFlowMapper(3, null, 13), collector, this.flows); break;
            // From kind 14 onward the slot arrays come from ArrayFactory rather than
            // ArrayAllocator, each with its own index.
            case 14: result = jj.c_2.a(completion, new ArrayFactory(this.flows, 6), new StateFlowMapper(3, null, 14), collector, this.flows); break;
            case 15: result = jj.c_2.a(completion, new ArrayFactory(this.flows, 13), new StateFlowMapper(3, null, 15), collector, this.flows); break;
            case 16: result = jj.c_2.a(completion, new ArrayFactory(this.flows, 14), new StateFlowMapper(3, null, 16), collector, this.flows); break;
            case 17: result = jj.c_2.a(completion, new ArrayFactory(this.flows, 16), new StateFlowMapper(3, null, 17), collector, this.flows); break;
            case 18: result = jj.c_2.a(completion, new ArrayFactory(this.flows, 19), new StateFlowMapper(3, null, 18), collector, this.flows); break;
            case 19: result = jj.c_2.a(completion, new ArrayFactory(this.flows, 20), new StateFlowMapper(3, null, 19), collector, this.flows); break;
            case 20: result = jj.c_2.a(completion, new ArrayFactory(this.flows, 25), new StateFlowMapper(3, null, 20), collector, this.flows); break;
            case 21: result = jj.c_2.a(completion, new ArrayFactory(this.flows, 26), new StateFlowMapper(3, null, 21), collector, this.flows); break;
            case 22: result = jj.c_2.a(completion, new ArrayFactory(this.flows, 27), new StateFlowMapper(3, null, 22), collector, this.flows); break;
            case 23: result = jj.c_2.a(completion, new ArrayFactory(this.flows, 29), new StateFlowMapper(3, null, 23), collector, this.flows); break;
            case 24: result = jj.c_2.a(completion, new app.flow8.ArrayFactory(this.flows, 0), new StateFlowMapper(3, null, 24), collector, this.flows); break;
            case 25: result = jj.c_2.a(completion, new app.flow8.ArrayFactory(this.flows, 1), new StateFlowMapper(3, null, 25), collector, this.flows); break;
            case 26: result = jj.c_2.a(completion, new app.flow8.ArrayFactory(this.flows, 2), new StateFlowMapper(3, null, 26), collector, this.flows); break;
            // 2 + (1 << 4) is 18.
            case 27: result = jj.c_2.a(completion, new ShowcaseArrays(this.flows, 2 + (1 << 4)), new StateFlowMapper(3, null, 27), collector, this.flows); break;
            case 28: result = jj.c_2.a(completion, new app.flow8.ArrayFactory(this.flows, 5), new StateFlowMapper(3, null, 28), collector, this.flows); break;
            // Any kind above 28 falls back to CombineEmitLambda instead of a StateFlowMapper.
            default: result = jj.c_2.a(completion, new app.flow8.ArrayFactory(this.flows, 7), new CombineEmitLambda(3, null, 0), collector, this.flows);
        }
        
        // Only the suspended marker is passed up. Any finished result becomes Unit, so callers
        // never see the combined value.
        return (result == suspended) ? result : Unit.INSTANCE;   
               
    }

}
