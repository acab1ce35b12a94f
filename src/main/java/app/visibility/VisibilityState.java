/*
 * Observable visibility flag backed by a MutableStateFlow that starts at false. It is read through
 * getVisible, changed through setVisible, and exposed as the flow itself by isVisible.
 */
package app.visibility;

import app.account.AccountSource;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import java.util.Objects;

public final class VisibilityState implements AccountSource {
    public final MutableStateFlow visible = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public VisibilityState() {
    }

    @Override
    public boolean getVisible() {
        return (Boolean) visible.getValue();
    }

    public void setVisible(boolean value) {
        // Leaving early on an unchanged value skips the write; a StateFlow would not notify
        // collectors of an equal value anyway.
        if ((Boolean) visible.getValue() == value) return;
        Objects.toString(visible.getValue());
        visible.setValue(Boolean.valueOf(value));
    }

    @Override
    public MutableStateFlow isVisible() {
        return visible;
    }
}
