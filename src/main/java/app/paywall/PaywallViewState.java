/*
 * Base of the paywall states; viewId is final and always returns null.
 */
package app.paywall;

import app.feed.render.ViewId;

import widget.state.UiState;

public abstract class PaywallViewState implements UiState {
    @Override
    public final ViewId viewId() {
        return null;
    }
}
