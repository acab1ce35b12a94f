/*
 * Marker interface that adds no members to UiState.
 */
package wallpaper.api;

import widget.state.UiState;

public interface WallpaperSpec extends UiState {
}
