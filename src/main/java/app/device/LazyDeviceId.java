/*
 * DeviceIdSource whose identifier is computed on the first request and then cached by a Kotlin
 * lazy, so later calls return the same string without recomputing.
 */
package app.device;

import android.content.Context;
import action.search.loader.LambdaDispatcher;
import app.di.SystemServiceProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyDeviceId implements DeviceIdSource {

    public final Lazy contextLazy;
    public final Lazy deviceIdLazy;

    public LazyDeviceId(Context context) {
        this.deviceIdLazy = LazyKt.lazy(new LambdaDispatcher(this, 15));
        this.contextLazy = LazyKt.lazy(new SystemServiceProvider(context, 1));
    }

    @Override
    public final String getDeviceId() {
        // The first call runs the LambdaDispatcher computation. The default lazy mode is
        // synchronized, so concurrent first calls compute the value only once.
        return (String) this.deviceIdLazy.getValue();
    }
}
