package app.flags;

import app.flow12.FlagHolder;
import app.flow12.SettingFlow;

/**
 * Always reports false; the flow is one static instance shared by every caller.
 */
public final class FalseFlagSource implements FlagSource {
    public static final FalseFlagSource INSTANCE = new FalseFlagSource();
    public static final SettingFlow falseFlow = FlagHolder.of(Boolean.FALSE);

    @Override
    public SettingFlow stateFlow() {
        return falseFlow;
    }
}
