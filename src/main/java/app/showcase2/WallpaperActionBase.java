/*
 * Abstract UiState base whose final viewId always returns null for every subclass.
 */
package app.showcase2;

import app.feed.render.ViewId;
import widget.state.UiState;

public abstract class WallpaperActionBase implements UiState {
    @Override
    public final ViewId viewId() {
        return null;
    }
}
