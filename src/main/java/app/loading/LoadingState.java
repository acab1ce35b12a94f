/*
 * Stateless singleton UI state for loading. It reports no view id, every LoadingState equals every
 * other, and hashCode returns a fixed number so equal objects hash alike.
 */
package app.loading;

import app.feed.render.ViewId;

import widget.state.UiState;

public final class LoadingState implements UiState {
    public static final LoadingState instance = new LoadingState();

    @Override // widget.state.UiState
    public final ViewId viewId() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LoadingState);
    }

    @Override
    public final int hashCode() {
        return -2091752249;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
