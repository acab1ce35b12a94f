/*
 * Sends reward ad callbacks to a holder: shown sets the secondary flow and dismissed sets the
 * primary flow, both to AdType.Reward.
 */
package app.ads.inline2;

import app.ads.AdType;

public final class RewardListenerImpl extends RewardListener {
    public final RewardAdHolder holder;
    public RewardListenerImpl(RewardAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onShown() {
        holder.rewardAdSecondary.set(null, AdType.Reward);
    }

    @Override
    public void onDismissed() {
        holder.rewardAdPrimary.set(null,AdType.Reward);
    }
}
