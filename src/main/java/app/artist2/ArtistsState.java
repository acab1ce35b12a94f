/*
 * Common type of the all-artists screen states, such as ArtistsLoading.
 */
package app.artist2;

import widget.state.UiState;

public interface ArtistsState extends UiState {}
