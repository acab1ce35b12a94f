/*
 * Marker type for connections screen states, such as Success and ConnectionsEmpty.
 */
package widget.connections;

import widget.state.UiState;

public interface ConnectionsState extends UiState {
}
