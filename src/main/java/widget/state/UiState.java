/*
 * Marker for screen states; it adds nothing to ViewState.
 */
package widget.state;

import app.feed.render.ViewState;

public interface UiState extends ViewState {
}
