/*
 * Flow that feeds a state flow through a PermissionStateCollector bound to the downstream
 * collector and the owner factory. Kind 0 builds that collector with 0, and every other kind
 * builds it with 1, so kinds 1 and 5 act alike.
 */
package app.debug;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class MappedFlow implements Flow {
    public final int kind;

    public final StateFlow source;

    public final SettingsItemFactory owner;

    public MappedFlow(StateFlow source, SettingsItemFactory owner, int kind) {
        this.kind = kind;
        this.source = source;
        this.owner = owner;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0: {
                PermissionStateCollector stateCollector = new PermissionStateCollector(collector, owner, 0);

                Object outcome = source.collect(stateCollector, continuation);

                // If the source collect suspends, COROUTINE_SUSPENDED is passed up so the caller
                // waits. Any other outcome is replaced by Unit, so the value returned by
                // source.collect itself never reaches the caller.
                return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
            }
            default: {
                PermissionStateCollector stateCollector = new PermissionStateCollector(collector, owner, 1);

                Object outcome = source.collect(stateCollector, continuation);

                return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
            }
        }
    }
}
