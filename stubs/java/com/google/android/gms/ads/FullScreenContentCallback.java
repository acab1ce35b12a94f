// Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback, not the real
// library (play-services-ads' API is not served). Same shape as the real class: a shown ad's events.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
