/*
 * Base for UI states whose viewId is always null and cannot be overridden.
 */
package app.flows;

import app.feed.render.ViewId;

import widget.state.UiState;

public abstract class NullableSourceBase implements UiState {
    @Override // widget.state.UiState
    public final ViewId viewId() {
        return null;
    }
}
