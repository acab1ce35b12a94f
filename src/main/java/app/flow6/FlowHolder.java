package app.flow6;

import app.flow12.D0_2;
import app.flow12.p0_2;
import app.flow12.q0_2;

public final class FlowHolder {

    /**
     * Created once per holder, so every reader of this holder shares the same flow instance.
     */
    public final p0_2 stateFlow = q0_2.b(0, 0, null, 7);

    public final D0_2 eventFlow = q0_2.c(null);
}
