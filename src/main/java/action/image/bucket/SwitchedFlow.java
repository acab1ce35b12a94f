/*
 * Flow view over a source that picks, by index, which BucketCollector variant wraps the downstream
 * collector during collect. This lets one combined source feed several differently shaped flows.
 */
package action.image.bucket;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchedFlow implements Flow {
    public final Flow source;
    public final int index;

    public SwitchedFlow(Flow flowOperator, int i) {
        this.index = i;
        this.source = flowOperator;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Indexes 0 and 1 choose codes 17 and 18. Every other index, not just 2, falls to 19.
        switch (index) {
            case 0:
                Object collect = this.source.collect(new BucketCollector(flowCollector, 17), continuation);
                // The suspend marker is passed through untouched so the caller suspends. Any
                // completed result is reported as Unit.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect = Unit.INSTANCE;
                }
                return collect;
            case 1:
                Object collect2 = this.source.collect(new BucketCollector(flowCollector, 18), continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2;
            default:
                Object collect3 = this.source.collect(new BucketCollector(flowCollector, 19), continuation);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    collect3 = Unit.INSTANCE;
                }
                return collect3;
        }
    }
}
