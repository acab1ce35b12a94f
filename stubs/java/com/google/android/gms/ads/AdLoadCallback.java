// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoadCallback, not the real library
// (play-services-ads' API is not served). Same shape as the real class: a full-screen ad's load result.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
