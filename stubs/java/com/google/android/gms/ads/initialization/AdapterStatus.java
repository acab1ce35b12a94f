// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.AdapterStatus, not the
// real library (play-services-ads' API is not served). Same shape as the real interface.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State {
        NOT_READY,
        READY
    }

    State getInitializationState();

    /** Time the adapter took to initialize, in milliseconds. */
    int getLatency();

    String getDescription();
}
