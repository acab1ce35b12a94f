/*
 * Paywall state for showing an error, with value equality based solely on the wrapped
 * ErrorContent.
 */
package app.paywall;

import app.reward.error.ErrorContent;

public final class ErrorViewState extends PaywallViewState {
    public final ErrorContent errorViewState;

    public ErrorViewState(ErrorContent errorViewState) {
        this.errorViewState = errorViewState;
    }

    @Override
    public final boolean equals(Object other) {
        // equals and hashCode both defer to errorViewState, so it must not be null.
        if (this == other) return true;
        if (!(other instanceof ErrorViewState)) return false;
        return this.errorViewState.equals(((ErrorViewState) other).errorViewState);
    }

    @Override
    public final int hashCode() {
        return this.errorViewState.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(errorViewState=" + this.errorViewState + ")";
    }
}
