/*
 * Marker interface over UiState with no members; ErrorViewSpec implements app.feed.render.ViewSpec
 * instead.
 */
package app.reward.error;

import widget.state.UiState;

public interface ViewSpec extends UiState {
}
