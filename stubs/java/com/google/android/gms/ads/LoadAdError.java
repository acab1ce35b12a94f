// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError, not the real library
// (play-services-ads' API is not served). As in the real SDK, the AdError of a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
