/*
 * Merges an array of flows into one stream for a downstream collector. It does this through
 * FlowMerger, with an array factory and a ConfigValueSource bound to the owning repository. The
 * kind fixed at construction picks which factory and source variants are used.
 */
package app.transform;

import app.billing.sku.ArrayFactory;
import app.flow.internal.FlowMerger;
import app.flow12.Flow;
import app.flow12.FlowCollector;

import common.ushort.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CombinedFlow implements Flow {
    /**
     * 0 selects ArrayFactory mode 3 and ConfigValueSource mode 0; any other value selects modes 4
     * and 1.
     */
    public final int kind;
    public final Flow[] flows;
    public final AppDataRepository owner;

    public CombinedFlow(Flow[] flowArr, AppDataRepository appDataRepository, int kind) {
        this.kind = kind;
        this.flows = flowArr;
        this.owner = appDataRepository;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Flow[] flowArr = this.flows;
                Object merge = FlowMerger.merge(continuation, new ArrayFactory(flowArr, 3), new ConfigValueSource(null, this.owner, 0), flowCollector, flowArr);
                // A merge that finishes without suspending reports Unit, while the suspended
                // marker is passed up unchanged so the caller waits.
                if (merge != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return merge;
            default:
                Flow[] flowArr2 = this.flows;
                ArrayFactory arrayFactory = new ArrayFactory(flowArr2, 4);
                int flags = 3 ^ 1;
                Object merge2 = FlowMerger.merge(continuation, arrayFactory, new ConfigValueSource(null, this.owner, 1), flowCollector, flowArr2);
                if (merge2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return merge2;
        }
    }
}
