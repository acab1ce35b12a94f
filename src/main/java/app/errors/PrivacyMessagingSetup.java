package app.errors;

import app.artist.LazyInitializer;

import android.content.Context;

import app.render4.LazyFactory;

import app.settings7.ConfigValueReader;

import app.ui3.Battery;

import core.Lazy;

public final class PrivacyMessagingSetup implements Parser {
    public static final ConfigValueReader LOG = PrivacyLog.logger;
    public final Context context;
    public final Battery preferences;

    public PrivacyMessagingSetup(Context context, Battery battery) {
        this.context = context;
        this.preferences = battery;
        // The helper is built on first access, not here, so construction does no extra work.
        this.lazyHelper = LazyFactory.lazy(new LazyInitializer(this, 22));
    }

    /**
     * Assigned in the constructor; reading it forces the deferred initializer to run once.
     */
    public final Lazy lazyHelper;
}
