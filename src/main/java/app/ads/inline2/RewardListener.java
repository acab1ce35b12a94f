/*
 * Base callbacks for a reward ad being shown and dismissed, which subclasses override.
 */
package app.ads.inline2;

import app.ads.AdType;

public abstract class RewardListener {
    public void onShown() {
        AdType adType = AdType.Reward;
    }
    public void onDismissed() {
        AdType adType = AdType.Reward;
    }
}
