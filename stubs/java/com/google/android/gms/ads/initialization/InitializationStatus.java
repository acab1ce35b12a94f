// Stand-in for Google Mobile Ads' com.google.android.gms.ads.initialization.InitializationStatus,
// not the real library (play-services-ads' API is not served). Same shape as the real interface:
// the status of each mediation adapter after initialization, by adapter class name.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
