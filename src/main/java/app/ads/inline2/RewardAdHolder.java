package app.ads.inline2;

import app.ads.AdType;
import app.flow12.FlagHolder;
import app.flow12.SettingFlow;

public final class RewardAdHolder implements AdHolder {
    public final SettingFlow rewardAdPrimary;
    public final SettingFlow rewardAdSecondary;

    {
        // Both flows are created from AdType.Reward; RewardListenerImpl sets the secondary on show
        // and the primary on dismiss.
        this.rewardAdPrimary =
                FlagHolder.createState(AdType.Reward);
        this.rewardAdSecondary =
                FlagHolder.createState(AdType.Reward);
    }
}
