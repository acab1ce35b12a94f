/*
 * A Flow that merges several source flows by handing them to CombineKt.combineInternal, together
 * with an ArrayFactory and a ShowcaseStateProducer bound to the view model. FlowFactory builds
 * these with kind 0 or 1. The kind picks which ShowcaseStateProducer variant turns the latest
 * values into the emitted result. Nothing runs until collect is called, and each collection builds
 * its own factory and producer, so separate collectors share only the view model and the source
 * flows.
 */
package app.showcase2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class CombinedFlow implements Flow {
    public final int kind;
    public final Flow[] flows;
    public final WallpaperShowcaseViewModel viewModel;

    /**
     * The flows are kept by reference, not copied, and their array order is the order in which the
     * latest values reach the producer.
     */
    public CombinedFlow(Flow[] flowArr, WallpaperShowcaseViewModel wallpaperShowcaseViewModel, int i) {
        this.kind = i;
        this.flows = flowArr;
        this.viewModel = wallpaperShowcaseViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Kinds 0 to 5 use the producer variant of the same number, and any other kind uses
        // variant 6 with array kind 7. The arrays still have flows.length slots, because every
        // ArrayFactory kind makes them that size.
        switch (this.kind) {
            case 0:
                Object result0 = CombineKt.combineInternal(flowCollector, this.flows, new ArrayFactory(this.flows, 0), new ShowcaseStateProducer(null, this.viewModel, 0), continuation);
                // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends and is
                // resumed later. Any other return means combining has finished, so collect reports
                // completion as Unit.
                if (result0 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result0 = Unit.INSTANCE;
                }
                return result0;
            case 1:
                Object result1 = CombineKt.combineInternal(flowCollector, this.flows, new ArrayFactory(this.flows, 1), new ShowcaseStateProducer(null, this.viewModel, 1), continuation);
                if (result1 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result1 = Unit.INSTANCE;
                }
                return result1;
            case 2:
                Object result2 = CombineKt.combineInternal(flowCollector, this.flows, new ArrayFactory(this.flows, 2), new ShowcaseStateProducer(null, this.viewModel, 2), continuation);
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result2 = Unit.INSTANCE;
                }
                return result2;
            case 3:
                Object result3 = CombineKt.combineInternal(flowCollector, this.flows, new ArrayFactory(this.flows, 3), new ShowcaseStateProducer(null, this.viewModel, 3), continuation);
                if (result3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result3 = Unit.INSTANCE;
                }
                return result3;
            case 4:
                Object result4 = CombineKt.combineInternal(flowCollector, this.flows, new ArrayFactory(this.flows, 4), new ShowcaseStateProducer(null, this.viewModel, 4), continuation);
                if (result4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result4 = Unit.INSTANCE;
                }
                return result4;
            case 5:
                Object result5 = CombineKt.combineInternal(flowCollector, this.flows, new ArrayFactory(this.flows, 5), new ShowcaseStateProducer(null, this.viewModel, 5), continuation);
                if (result5 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result5 = Unit.INSTANCE;
                }
                return result5;
            default:
                Object result6 = CombineKt.combineInternal(flowCollector, this.flows, new ArrayFactory(this.flows, 7), new ShowcaseStateProducer(null, this.viewModel, 6), continuation);
                if (result6 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result6 = Unit.INSTANCE;
                }
                return result6;
        }
    }
}
