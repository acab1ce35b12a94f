/*
 * Reads two feature flags from AppConfig by invoking each flag's provider on every call, so each
 * answer follows the provider's current value.
 */
package app.accountsync;

import app.identity.AppConfig;

public final class FlagChecker {
    public final AppConfig state;

    public FlagChecker(AppConfig state) {
        this.state = state;
    }

    public final boolean isPrimaryEnabled() {
        return (Boolean) state.primaryFlag.provider.invoke();
    }

    public final boolean isSecondaryEnabled() {
        return (Boolean) state.secondaryFlag.provider.invoke();
    }
}
