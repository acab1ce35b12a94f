// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardItem, not the real library
// (play-services-ads' API is not served): the reward a shown rewarded ad grants; nothing reads a member.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
