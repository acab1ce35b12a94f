// Stand-in for Google Mobile Ads' com.google.android.gms.ads.OnUserEarnedRewardListener, not the real
// library (play-services-ads' API is not served). Same shape as the real interface.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
