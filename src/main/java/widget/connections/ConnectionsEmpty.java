package widget.connections;

import app.feed.render.ViewId;

/**
 * The connections screen while it has no data: nothing is shown. One shared instance.
 */
public final class ConnectionsEmpty implements ConnectionsState {
    public static final ConnectionsEmpty instance = new ConnectionsEmpty();

    private ConnectionsEmpty() {
    }

    @Override
    public ViewId viewId() {
        // This state carries no view id.
        return null;
    }

    @Override
    public final String toString() {
        return "ConnectionsEmpty";
    }
}
