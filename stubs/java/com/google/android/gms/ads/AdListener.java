// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener, not the real library
// (play-services-ads' API is not served). Same shape as the real class: callbacks a loader reports to.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
