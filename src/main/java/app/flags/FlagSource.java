package app.flags;

import app.flow12.SettingFlow;

/**
 * Gives a flow of the flag state for callers to read or observe.
 */
public interface FlagSource {
    SettingFlow stateFlow();
}
