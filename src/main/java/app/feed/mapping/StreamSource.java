/*
 * Contract for a source of five flows: the UI state as a StateFlow, plus content, event, loading
 * and error flows.
 */
package app.feed.mapping;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface StreamSource {
    Flow contentFlow();

    Flow errorFlow();

    Flow eventFlow();

    Flow loadingFlow();

    StateFlow uiState();
}
