package app.device;

import android.content.Context;
import app.ui3.Battery;
import kotlin.Lazy;

/**
 * Holds the context and config source and computes the display size lazily.
 */
public final class DeviceEnvironment {

    public final Context context;
    public final Battery configSource;
    public final Lazy sizeLazy;

    public DeviceEnvironment(Context context, Battery configSource) {
        this.context = context;
        this.configSource = configSource;
        // The size is read only on first access of sizeLazy.
        this.sizeLazy = app.render4.D_2.o(new DisplayProvider(this, 0));
        // The second lazy value is not kept.
        app.render4.D_2.o(new DisplayProvider(this, 1));
    }
}
