package app.errors;

import app.artist.LazyInitializer;

import android.content.Context;

import kotlin.LazyKt;

import app.settings7.Logger;

import app.ui3.ConfigValueSource;

import com.google.android.ump.ConsentInformation;
import kotlin.Lazy;

public final class PrivacyMessagingSetup implements Parser {
    public static final Logger LOG = PrivacyLog.logger;
    public final Context context;
    public final ConfigValueSource preferences;

    public PrivacyMessagingSetup(Context context, ConfigValueSource battery) {
        this.context = context;
        this.preferences = battery;
        // The helper is built on first access, not here, so construction does no extra work.
        this.lazyHelper = LazyKt.lazy(new LazyInitializer(this, 22));
    }

    /**
     * Assigned in the constructor; reading it forces the deferred initializer to run once.
     */
    public final Lazy lazyHelper;

    @Override
    public final ConsentInformation getConsentInformation() {
        return (ConsentInformation) this.lazyHelper.getValue();
    }
}
