package app.visibility;

import account.AccountSource;
import app.flow12.D0_2;
import app.flow12.q0_2;
import java.util.Objects;

/**
 * Visibility flag held in a state flow, starting hidden (false).
 */
public final class VisibilityState implements AccountSource {
    public final D0_2 visible = q0_2.c(Boolean.FALSE);

    public VisibilityState() {
    }

    @Override
    public boolean getVisible() {
        return (Boolean) visible.getValue();
    }

    public void setVisible(boolean value) {
        // Writing the same value again is skipped, so observers of the flow see no repeated
        // emission.
        if ((Boolean) visible.getValue() == value) return;
        // The result of this call is discarded.
        Objects.toString(visible.getValue());
        visible.k(null, Boolean.valueOf(value));
    }

    @Override
    public D0_2 isVisible() {
        return visible;
    }
}
