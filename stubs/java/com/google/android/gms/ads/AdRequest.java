// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest, not the real library
// (play-services-ads' API is not served). Only the members the app calls; a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    /** The real SDK's "no ad to show" error code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
