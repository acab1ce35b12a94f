/*
 * Base UiState whose viewId is fixed to null and cannot be overridden.
 */
package app.signin2;

import app.feed.render.ViewId;
import widget.state.UiState;

public abstract class AbstractUiState implements UiState {
    @Override
    public final ViewId viewId() {
        return null;
    }
}
