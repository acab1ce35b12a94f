/*
 * Loaded connections state pairing the search toolbar with the tab set, compared by value.
 */
package widget.connections;

import app.compose.ToolbarViewState;
import app.feed.render.ViewId;
import app.tabs.TabsState;

public final class Success implements ConnectionsState {
    public final ToolbarViewState toolbarViewState;
    public final TabsState tabs;

    public Success(ToolbarViewState searchBar, TabsState tabsState) {
        this.toolbarViewState = searchBar;
        this.tabs = tabsState;
    }

    @Override
    public ViewId viewId() {
        // No view id is assigned to this state.
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Success)) {
            return false;
        }
        Success success = (Success) other;
        // Both fields must be non-null, here and in hashCode, or a NullPointerException follows.
        return this.toolbarViewState.equals(success.toolbarViewState) && this.tabs.equals(success.tabs);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: the toolbar hash times 31 plus the tabs hash,
        // consistent with equals.
        return this.tabs.hashCode() + (this.toolbarViewState.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success(toolbarViewState=" + this.toolbarViewState + ", tabs=" + this.tabs + ")";
    }
}
