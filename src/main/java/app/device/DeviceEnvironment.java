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
    /** The display's size in pixels, as a flow ([DisplayProvider] kind 1; needs a current activity). */
    public final Lazy displayMetrics;

    public DeviceEnvironment(Context context, ActivityProvider configSource) {
        this.context = context;
        this.configSource = configSource;
        // The size is read only on first access of sizeLazy.
        this.sizeLazy = LazyKt.lazy(new DisplayProvider(this, 0));
        this.displayMetrics = LazyKt.lazy(new DisplayProvider(this, 1));
    }

    /**
     * Whether the device can't hold the keystore-backed key of the encrypted preference file
     * (SingleDefinitionFactory3 kind 17): below Android 6.0 (API 23), where the keystore has no AES keys.
     */
    public boolean isRestricted() {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M;
    }
}
