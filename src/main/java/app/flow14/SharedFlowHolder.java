package app.flow14;

import app.flow12.FlagHolder;
import app.flow12.SharedFlow;

public final class SharedFlowHolder implements FlowProvider {
    /**
     * This flow is created once per holder, and every getFlow call returns the same instance.
     */
    public final SharedFlow flow = FlagHolder.newSharedFlow(0, 0, null, 7);

    @Override // app.flow14.FlowProvider
    public final SharedFlow getFlow() {
        return this.flow;
    }
}
