/*
 * InlineAdHandle whose loadAd does no fetching: it updates the ad session with null and moves the
 * handle to the loaded state; the constructor only passes its six arguments to the superclass.
 */
package app.nativead;

import android.content.Context;

import ads.inline.InlineAdHandle;
import ads.inline.NativeAdBinder;
import ads.inline.UiState;

import app.ads.inline.InlineAdFactory;

import config.AdConfig;

import kotlinx.coroutines.CoroutineScope;

public final class LoadedAdController extends InlineAdHandle {

    @Override
    public final void loadAd() {
        // Reports the ad as loaded right away.
        this.adSession.update(null);
        // The state moves to loaded on every call, with no failure path.
        setState(UiState.AD_STATE_LOADED);
    }

    public LoadedAdController(Context context, InlineAdFactory adFactory, AdConfig scope, NativeAdBinder binder, CoroutineScope dispatcher, CoroutineScope secondDispatcher) {
        super(context, adFactory, scope, binder, dispatcher, secondDispatcher);
    }
}
