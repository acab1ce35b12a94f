/*
 * Holds two setting flows for reward ads, primary and secondary. The instance initializer creates
 * each around a MutableStateFlow that starts at AdType.Reward.
 */
package app.ads.inline2;

import app.ads.AdType;
import kotlinx.coroutines.flow.StateFlowKt;
import app.flow12.SettingFlow;

public final class RewardAdHolder implements AdHolder {
    public final SettingFlow rewardAdPrimary;
    public final SettingFlow rewardAdSecondary;

    {
        this.rewardAdPrimary =
                new SettingFlow(StateFlowKt.MutableStateFlow(AdType.Reward));
        this.rewardAdSecondary =
                new SettingFlow(StateFlowKt.MutableStateFlow(AdType.Reward));
    }
}
