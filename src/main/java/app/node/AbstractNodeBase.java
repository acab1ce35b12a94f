/*
 * Abstract UiState base that adds no members; subclasses supply the interface.
 */
package app.node;

import widget.state.UiState;

public abstract class AbstractNodeBase implements UiState {
}
