package app.errors;

import app.artist.LazyInitializer;

import android.content.Context;

import kotlin.LazyKt;

import app.settings7.Logger;

import app.ui3.Battery;

import com.google.android.ump.ConsentInformation;
import kotlin.Lazy;

import android.util.Log;

import app.ui3.UiControllerAndroid;
import consent.ConsentParams;

public final class PrivacyMessagingSetup implements Parser {
    public static final Logger LOG = PrivacyLog.logger;
    public final Context context;
    public final Battery preferences;

    public PrivacyMessagingSetup(Context context, Battery battery) {
        this.context = context;
        this.preferences = battery;
        // The helper is built on first access, not here, so construction does no extra work.
        this.lazyHelper = (Lazy) LazyKt.lazy(new LazyInitializer(this, 22));
    }

    /**
     * Assigned in the constructor; reading it forces the deferred initializer to run once.
     */
    public final Lazy<ConsentInformation> lazyHelper;

    @Override
    public final ConsentInformation getConsentInformation() {
        return (ConsentInformation) this.lazyHelper.getValue();
    }

    /**
     * Asks the SDK to bring the consent information up to date for the owner's activity with the
     * request [params] gives; a failure is logged under the privacy tag and leaves the status as
     * it was.
     */
    public final void requestConsentInfoUpdate(UiControllerAndroid owner, ConsentParams params) {
        getConsentInformation().requestConsentInfoUpdate(owner.getActivity(), params.invoke(),
                () -> LOG.d(() -> "consent info updated: status " + getConsentInformation().getConsentStatus()),
                error -> LOG.log(Log.ERROR, "consent info update failed: " + error.getMessage()));
    }
}
