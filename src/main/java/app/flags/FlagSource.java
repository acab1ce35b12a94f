/*
 * Contract for anything that exposes a flag value as a StateFlow.
 */
package app.flags;

import kotlinx.coroutines.flow.StateFlow;

public interface FlagSource {
    StateFlow stateFlow();
}
