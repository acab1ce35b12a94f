// Stand-in for Google Play services' instant apps (com.google.android.gms:play-services-instantapps,
// not served), not the real library: a context's instant-app package manager; no member is called.
package com.google.android.gms.instantapps;

import android.content.Context;

public final class PackageManagerCompat {
    private final Context context;

    PackageManagerCompat(Context context) { this.context = context; }
}
