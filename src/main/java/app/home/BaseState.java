package app.home;

import widget.state.UiState;

import app.feed.render.ViewId;

/**
 * Base for screen states that are not tied to any view; viewId always returns null.
 */
public abstract class BaseState implements UiState {
    @Override
    public final ViewId viewId() {
        return null;
    }
}
