/*
 * Abstract Binder base implementing RemoteInterface that exposes TRANSACTION_NONE, a transaction
 * code set to zero.
 */
package app.broadcast;

import android.os.Binder;

/**
 * Base [Binder] implementing [RemoteInterface].
 */
public abstract class BinderStub extends Binder implements RemoteInterface {

    public static final int TRANSACTION_NONE;

    static {
        TRANSACTION_NONE = 0;
    }
}
