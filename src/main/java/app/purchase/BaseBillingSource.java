/*
 * UiState base whose final viewId returns null for every subclass.
 */
package app.purchase;

import app.feed.render.ViewId;

import widget.state.UiState;

public abstract class BaseBillingSource implements UiState {

    @Override
    public final ViewId viewId() {
        return null;
    }
}
