/*
 * Adapts a state flow into a Flow whose collect wraps the downstream collector in one of several
 * collector classes, chosen by kind, and collects the source into that wrapper. Each collect call
 * makes a fresh wrapper, so separate collectors share no wrapper state. The kind is fixed at
 * construction, so a given FlowStarter always uses the same wrapper class.
 */
package app.debug;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import account.ProfileMapper;

import action.search.loader.SwitchingCollector;

import app.collapsingtoolbar.DispatchingFlowCollector;
import app.transform.FlowTransformCollector;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class FlowStarter implements Flow {
    public final int kind;

    public final StateFlow source;

    public FlowStarter(StateFlow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Every branch returns COROUTINE_SUSPENDED, whatever the source's collect call returned.
        // The source must be a MutableStateFlow, otherwise the cast throws.
        switch (kind) {
            case 0: {
                SwitchingCollector wrapper = new SwitchingCollector(collector, 20);

                ((MutableStateFlow) source).collect(wrapper, continuation);

                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 1: {
                SwitchingCollector wrapper = new SwitchingCollector(collector, 21);

                ((MutableStateFlow) source).collect(wrapper, continuation);

                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 2: {
                DispatchingFlowCollector wrapper = new DispatchingFlowCollector(collector, 16);

                ((MutableStateFlow) source).collect(wrapper, continuation);

                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 3: {
                DispatchingFlowCollector wrapper = new DispatchingFlowCollector(collector, 24);

                ((MutableStateFlow) source).collect(wrapper, continuation);

                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 4: {
                DispatchingFlowCollector wrapper = new DispatchingFlowCollector(collector, 25);

                ((MutableStateFlow) source).collect(wrapper, continuation);

                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 5: {
                ProfileMapper wrapper = new ProfileMapper(collector, 1);

                ((MutableStateFlow) source).collect(wrapper, continuation);

                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 6: {
                // This SwitchingCollector is the one in app.flow9. Its full name keeps it apart
                // from the imported action.search.loader class of the same name; the two are
                // different types.
                app.flow9.SwitchingCollector wrapper = new app.flow9.SwitchingCollector(collector, 10);

                ((MutableStateFlow) source).collect(wrapper, continuation);

                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            default: {
                FlowTransformCollector wrapper = new FlowTransformCollector(collector, 21);

                ((MutableStateFlow) source).collect(wrapper, continuation);

                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
