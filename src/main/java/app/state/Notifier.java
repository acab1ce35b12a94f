package app.state;

import app.flow12.FlagHolder;
import app.flow12.SettingFlow;

public final class Notifier {
    public final SettingFlow flow = FlagHolder.stateFlowOf(IdleState.INSTANCE);

    /**
     * Returns the flow to the shared idle instance so collectors see the initial state again.
     */
    public final void reset() {
        // A null expected state sets the value unconditionally
        this.flow.updateState(null, IdleState.INSTANCE);
    }

    public final void update(ActiveState activeState) {
        // The given state replaces the current one whatever it was, so no compare-and-set is done.
        this.flow.updateState(null, activeState);
    }
}
