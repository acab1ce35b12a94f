/*
 * Marker type: an Effect is a ViewState that adds no members.
 */
package ads.inline;

import app.feed.render.ViewState;

public interface Effect extends ViewState {
}
