/*
 * A UiState base whose final viewId always returns null, so no subclass can supply an id.
 */
package app.home.onboarding;

import app.feed.render.ViewId;

import widget.state.UiState;

public abstract class AbstractViewSpec implements UiState {
    @Override
    public final ViewId viewId() {
        return null;
    }
}
