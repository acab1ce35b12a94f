package app.broadcast;

import android.os.IBinder;

/**
 * [RemoteInterface] that hands out a wrapped [IBinder].
 */
public final class BinderProxy implements RemoteInterface {

    /** The wrapped [IBinder]. */
    public IBinder binder;

    /**
     * Returns null until the binder field is set.
     */
    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
