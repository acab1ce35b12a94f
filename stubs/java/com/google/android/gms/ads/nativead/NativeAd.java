// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd, not the real library
// (play-services-ads' API is not served). No ad is ever loaded, so no instance of it reaches the app;
// the project's code only names the type (ads.inline.NativeAdBinder.bindNativeAd).
package com.google.android.gms.ads.nativead;

/** A loaded native ad; this stand-in has no content because nothing is ever loaded. */
public abstract class NativeAd {
    protected NativeAd() {
    }
}
