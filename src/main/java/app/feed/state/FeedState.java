/*
 * Base for feed UI states; viewId is final and returns null, so no feed state subclass can report
 * a view id.
 */
package app.feed.state;

import app.feed.render.ViewId;

import widget.state.UiState;

public abstract class FeedState implements UiState {

    @Override
    public final ViewId viewId() {
        return null;
    }
}
