package app.rewardad.state;

import app.flow12.SettingStateFlow;

/**
 * Exposes the current and the initial ad state flows.
 */
public interface AdStateSource {
    SettingStateFlow getCurrentState();

    SettingStateFlow getInitialState();
}
