/*
 * Shared base for profile UI states that fixes viewId to null, and subclasses cannot override it.
 */
package app.profile;

import app.feed.render.ViewId;

import widget.state.UiState;

public abstract class ProfileViewSpecBase implements UiState {
    @Override // widget.state.UiState
    public final ViewId viewId() {
        return null;
    }
}
