package app.rewardad.state;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Exposes the current and the initial ad state flows.
 */
public interface AdStateSource {
    MutableStateFlow getCurrentState();

    MutableStateFlow getInitialState();
}
