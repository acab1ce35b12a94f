package app.visibility;

import account.AccountSource;
import app.flow12.D0_2;
import app.flow12.q0_2;

/**
 * Visibility source that is always hidden: the flow starts at false and no method here writes to
 * it.
 */
public final class HiddenVisibilityState implements AccountSource {
    public final D0_2 visible = q0_2.c(Boolean.FALSE);

    @Override
    public boolean getVisible() {
        return (Boolean) visible.getValue();
    }

    @Override
    public D0_2 isVisible() {
        return visible;
    }
}
