package app.device;

import android.content.Context;
import app.activity.ActivityProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the context and config source and computes the display size lazily.
 */
public final class DeviceEnvironment {

    public final Context context;
    public final ActivityProvider configSource;
    public final Lazy sizeLazy;

    public DeviceEnvironment(Context context, ActivityProvider configSource) {
        this.context = context;
        this.configSource = configSource;
        // The size is read only on first access of sizeLazy.
        this.sizeLazy = LazyKt.lazy(new DisplayProvider(this, 0));
        // The second lazy value is not kept.
        LazyKt.lazy(new DisplayProvider(this, 1));
    }
}
