package app.flags;

import app.flow12.FlagHolder;
import app.flow12.SettingFlow;

/**
 * Always reports true; each instance builds its own flow.
 */
public final class TrueFlagSource implements FlagSource {
    public final SettingFlow trueFlow = FlagHolder.of(Boolean.TRUE);

    @Override
    public SettingFlow stateFlow() {
        return this.trueFlow;
    }
}
