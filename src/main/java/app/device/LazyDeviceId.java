package app.device;

import action.search.loader.LambdaDispatcher;
import android.content.Context;
import app.di.SystemServiceProvider;
import kotlin.Lazy;

/**
 * Defers reading the identifier until the first getDeviceId call.
 */
public final class LazyDeviceId implements DeviceIdSource {

    public final Lazy contextLazy;
    public final Lazy deviceIdLazy;

    public LazyDeviceId(Context context) {
        // The id lazy is built before contextLazy is assigned, so it must not be read inside the
        // constructor.
        this.deviceIdLazy = app.render4.D_2.o(new LambdaDispatcher(this, 15));
        this.contextLazy = app.render4.D_2.o(new SystemServiceProvider(context, 1));
    }

    @Override
    public final String getDeviceId() {
        return (String) this.deviceIdLazy.getValue();
    }
}
