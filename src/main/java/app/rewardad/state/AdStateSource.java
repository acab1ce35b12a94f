package app.rewardad.state;

import app.flow12.SettingStateFlow;
import entitlements.EntitlementProvider;
import kotlinx.coroutines.flow.Flow;

/**
 * Exposes the current and the initial ad state flows.
 */
public interface AdStateSource extends EntitlementProvider {
    SettingStateFlow getCurrentState();

    SettingStateFlow getInitialState();

    /** The ids the reward ads unlocked, as stored: the current state's text that lists them. */
    @Override
    default Flow entitlements() {
        return getCurrentState();
    }
}
