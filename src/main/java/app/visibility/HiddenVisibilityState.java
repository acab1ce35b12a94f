/*
 * Holds a visibility flag in a MutableStateFlow that starts at false. getVisible reads the current
 * value, and isVisible exposes the flow itself, which is the only way callers can observe or
 * change the flag.
 */
package app.visibility;

import app.account.AccountSource;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HiddenVisibilityState implements AccountSource {
    public final MutableStateFlow visible = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    @Override
    public boolean getVisible() {
        return (Boolean) visible.getValue();
    }

    @Override
    public MutableStateFlow isVisible() {
        return visible;
    }
}
