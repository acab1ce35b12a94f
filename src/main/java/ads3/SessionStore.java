/*
 * Wraps one zzbkx, built from an Android Context and a zzbky listener, in a final public field.
 */
package ads3;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbkx;
import com.google.android.gms.internal.ads.zzbky;

public final class SessionStore {
    public final zzbkx bridge;

    public SessionStore(Context context, zzbky listener) {
        this.bridge = new zzbkx(context, listener);
    }
}
