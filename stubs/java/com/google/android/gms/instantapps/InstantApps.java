// Stand-in for Google Play services' instant apps (com.google.android.gms:play-services-instantapps,
// not served), not the real library: the entry point that hands out a context's package manager.
package com.google.android.gms.instantapps;

import android.content.Context;

public final class InstantApps {
    private InstantApps() {}

    public static PackageManagerCompat getPackageManagerCompat(Context context) {
        return new PackageManagerCompat(context);
    }
}
