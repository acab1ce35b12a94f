/*
 * Wraps an upstream Flow so that each collection passes values through a collector adapter before
 * they reach the downstream collector. The index fixed at construction picks both the adapter
 * class and the int handed to it. collect builds a new adapter on every call, so each collector
 * gets its own adapter over the same upstream. Suspension is passed through unchanged: callers see
 * the coroutine marker while upstream collection is paused and Unit once it finishes.
 * StateFlowFactory uses variant 0 to derive its Boolean state flow.
 */
package app.flow5;

import action.search.loader.SwitchingCollector;

import activity.ActivityStateCollector;

import app.collapsingtoolbar.DispatchingFlowCollector;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.flow9.IndexedCollector;

import app.transform.FlowTransformCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class SwitchingFlow implements Flow {
    /**
     * Chooses the adapter in collect. Values 0 to 20 map to their own cases; every other value,
     * negative ones included, falls to the default branch.
     */
    public final int $variant_index;
    /**
     * Source that is collected again on every collect call; it is final and never replaced.
     */
    public final Flow upstream;

    /**
     * No index is rejected here; any value outside 0 to 20 behaves like 21 at collect time.
     */
    public SwitchingFlow(Flow sourceFlow, int i) {
        this.$variant_index = i;
        this.upstream = sourceFlow;
    }

    /**
     * Returns the upstream result only when it is COROUTINE_SUSPENDED, so the caller suspends and
     * is resumed later through the continuation. Any other result means upstream finished, and
     * Unit is returned in its place. Dropping the marker would make callers treat a paused
     * collection as complete.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.$variant_index) {
            // Indexes 0 to 2 wrap the collector in SwitchingCollector with 25, 28 and 29. The case
            // index and the int argument differ (index 1 passes 28), so a new case must set both
            // explicitly.
            case 0:
                Object collect = this.upstream.collect(new SwitchingCollector(flowCollector, 25), continuation);
                // Compared by identity against the single marker object.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            case 1:
                Object collect2 = this.upstream.collect(new SwitchingCollector(flowCollector, 28), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return Unit.INSTANCE;
            case 2:
                Object collect3 = this.upstream.collect(new SwitchingCollector(flowCollector, 29), continuation);
                if (collect3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return Unit.INSTANCE;
            case 3:
                // Indexes 3 to 10 use DispatchingFlowCollector with 3, 5, 7, 12, 15, 20, 21 and
                // 29. Only index 3 passes its own index.
                Object collect4 = this.upstream.collect(new DispatchingFlowCollector(flowCollector, 3), continuation);
                if (collect4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect4;
                }
                return Unit.INSTANCE;
            case 4:
                Object collect5 = this.upstream.collect(new DispatchingFlowCollector(flowCollector, 5), continuation);
                if (collect5 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect5;
                }
                return Unit.INSTANCE;
            case 5:
                Object collect6 = this.upstream.collect(new DispatchingFlowCollector(flowCollector, 7), continuation);
                if (collect6 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect6;
                }
                return Unit.INSTANCE;
            case 6:
                Object collect7 = this.upstream.collect(new DispatchingFlowCollector(flowCollector, 12), continuation);
                if (collect7 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect7;
                }
                return Unit.INSTANCE;
            case 7:
                Object collect8 = this.upstream.collect(new DispatchingFlowCollector(flowCollector, 15), continuation);
                if (collect8 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect8;
                }
                return Unit.INSTANCE;
            case 8:
                Object collect9 = this.upstream.collect(new DispatchingFlowCollector(flowCollector, 20), continuation);
                if (collect9 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect9;
                }
                return Unit.INSTANCE;
            case 9:
                Object collect10 = this.upstream.collect(new DispatchingFlowCollector(flowCollector, 21), continuation);
                if (collect10 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect10;
                }
                return Unit.INSTANCE;
            case 10:
                Object collect11 = this.upstream.collect(new DispatchingFlowCollector(flowCollector, 29), continuation);
                if (collect11 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect11;
                }
                return Unit.INSTANCE;
            case 11:
                // Indexes 11 and 12 use ActivityStateCollector with 2 and 18.
                Object collect12 = this.upstream.collect(new ActivityStateCollector(flowCollector, 2), continuation);
                if (collect12 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect12;
                }
                return Unit.INSTANCE;
            case 12:
                Object collect13 = this.upstream.collect(new ActivityStateCollector(flowCollector, 18), continuation);
                if (collect13 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect13;
                }
                return Unit.INSTANCE;
            case 13:
                // Indexes 13 to 15 use IndexedCollector with 7, 12 and 13.
                Object collect14 = this.upstream.collect(new IndexedCollector(flowCollector, 7), continuation);
                if (collect14 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect14;
                }
                return Unit.INSTANCE;
            case 14:
                Object collect15 = this.upstream.collect(new IndexedCollector(flowCollector, 12), continuation);
                if (collect15 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect15;
                }
                return Unit.INSTANCE;
            case 15:
                Object collect16 = this.upstream.collect(new IndexedCollector(flowCollector, 13), continuation);
                if (collect16 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect16;
                }
                return Unit.INSTANCE;
            case 16:
                // Indexes 16 to 20 use FlowTransformCollector with 0, 1, 5, 7 and 8.
                Object collect17 = this.upstream.collect(new FlowTransformCollector(flowCollector, 0), continuation);
                if (collect17 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect17;
                }
                return Unit.INSTANCE;
            case 17:
                Object collect18 = this.upstream.collect(new FlowTransformCollector(flowCollector, 1), continuation);
                if (collect18 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect18;
                }
                return Unit.INSTANCE;
            case 18:
                Object collect19 = this.upstream.collect(new FlowTransformCollector(flowCollector, 5), continuation);
                if (collect19 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect19;
                }
                return Unit.INSTANCE;
            case 19:
                Object collect20 = this.upstream.collect(new FlowTransformCollector(flowCollector, 7), continuation);
                if (collect20 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect20;
                }
                return Unit.INSTANCE;
            case 20:
                Object collect21 = this.upstream.collect(new FlowTransformCollector(flowCollector, 8), continuation);
                if (collect21 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect21;
                }
                return Unit.INSTANCE;
            // Covers index 21 and every unmatched value, using FlowTransformCollector with 20. A
            // case for a new index must be placed before this one, or that index lands here.
            default:
                Object collect22 = this.upstream.collect(new FlowTransformCollector(flowCollector, 20), continuation);
                if (collect22 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect22;
                }
                return Unit.INSTANCE;
        }
    }
}
