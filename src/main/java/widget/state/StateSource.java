/*
 * Exposes a presenter's state stream to observers as a SharedFlow.
 */
package widget.state;

import kotlinx.coroutines.flow.SharedFlow;

public interface StateSource {
    SharedFlow flow();
}
