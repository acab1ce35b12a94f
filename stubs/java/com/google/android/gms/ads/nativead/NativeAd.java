// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd, not the real library
// (play-services-ads' API is not served). No ad is ever loaded, so no instance of it reaches the app;
// the project's code names the type (ads.inline.NativeAdBinder.bindNativeAd) and reads a loaded
// ad's assets (app.nativeads.NativeAdRenderer), with the real getters.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

/** A loaded native ad; this stand-in has no content because nothing is ever loaded. */
public abstract class NativeAd {
    protected NativeAd() {
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getStore();

    public abstract String getPrice();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract List<Image> getImages();

    public abstract void destroy();

    /** An image of a native ad (nativeads.AdImage): a ready drawable or the uri it loads from. */
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }

    /** Told when an AdLoader has loaded a native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
