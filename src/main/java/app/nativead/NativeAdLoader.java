/*
 * NativeAdBinder whose view host is a NativeAdView2 wrapping the layout inflated from adConfig,
 * and whose ad state is rebuilt from adConfig when an ad is bound.
 */
package app.nativead;

import android.content.Context;

import ads.inline.NativeAdBinder;
import ads.inline.ViewHost;

import ads.inline.AdThemeSource;

import com.google.android.gms.ads.nativead.NativeAd;

import config.AdConfig;

import app.registry.ActivityRegistry;

import kotlinx.coroutines.CoroutineScope;

/**
 * Binds a [NativeAd] to the inline ad host.
 */
public final class NativeAdLoader extends NativeAdBinder {

    @Override
    public final ViewHost createAdView(Context context) {
        return new NativeAdView2(adConfig.inflateView(context));
    }

    @Override
    public final void bindNativeAd(NativeAd ad) {
        // The NativeAd argument is not read; each call replaces adState with a new adapter over
        // the same adConfig.
        this.adState = new AdConfigAdapter(this.adConfig);
    }

    public NativeAdLoader(AdConfig adConfig, ActivityRegistry activityRegistry, CoroutineScope scope, AdThemeSource settingsRegistry) {
        super(adConfig, activityRegistry, scope, settingsRegistry);
    }
}
