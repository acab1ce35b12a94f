/*
 * Holds the global overlay state in a MutableStateFlow that starts at IdleState. update publishes
 * an ActiveState and reset restores IdleState. Setting a value equal to the current one emits
 * nothing.
 */
package app.state;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import overlay.GlobalOverlayViewState;

public final class Notifier {
    public final MutableStateFlow<GlobalOverlayViewState> flow = StateFlowKt.MutableStateFlow(IdleState.INSTANCE);

    public final void reset() {
        // A null expected state sets the value unconditionally
        this.flow.setValue(IdleState.INSTANCE);
    }

    public final void update(ActiveState activeState) {
        this.flow.setValue(activeState);
    }
}
