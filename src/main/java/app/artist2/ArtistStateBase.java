/*
 * Base UI state whose viewId is always null.
 */
package app.artist2;

import app.feed.render.ViewId;

import widget.state.UiState;

public abstract class ArtistStateBase implements UiState {
    public final ViewId viewId() {
        return null;
    }
}
