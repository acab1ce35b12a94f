/*
 * Abstract UiState base that pins viewId to null; subclasses cannot override it.
 */
package app.explore;

import app.feed.render.ViewId;
import widget.state.UiState;

public abstract class ExploreHeaderBase implements UiState {
    @Override // widget.state.UiState
    public final ViewId viewId() {
        return null;
    }
}
