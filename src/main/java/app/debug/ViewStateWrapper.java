/*
 * Setting item that carries one ProfileConnectionsViewState. Equality delegates to the state's own
 * equals, and the hash uses only its connections.
 */
package app.debug;

import app.profile.ProfileConnectionsViewState;

public final class ViewStateWrapper extends SettingItemSpec {
    public final ProfileConnectionsViewState viewState;

    public ViewStateWrapper(ProfileConnectionsViewState viewState) {
        this.viewState = viewState;
    }

    /** The wrapped state, as the settings renderer reads it (it draws it as a view). */
    public final ProfileConnectionsViewState getContent() {
        return viewState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ViewStateWrapper)) {
            return false;
        }

        ViewStateWrapper wrapper = (ViewStateWrapper) other;

        // equals and hashCode both dereference viewState, so a wrapper built with null throws
        // NullPointerException in either.
        return viewState.equals(wrapper.viewState);
    }

    @Override
    public final int hashCode() {
        return viewState.connections.hashCode();
    }

    @Override
    public final String toString() {
        // The state is shown through its own toString.
        return "ViewStateWrapper(viewState=" + viewState + ")";
    }
}
