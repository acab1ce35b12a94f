/*
 * Handles the closing of a consent form, taking one of two branches by a mode fixed when the
 * object is built; both branches turn a non-null FormError into a status result through
 * FormErrorsKt and touch the shared privacy logger.
 */
package app.errors;

import com.google.android.ump.ConsentRequestParameters;

import telmeto.activity.MainActivity;

import app.settings7.Logger;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import java.util.Objects;

public final class ActivityResultHandler implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * 0 when built from a ConsentRequestParameters, 1 from the no-argument constructor; any value
     * other than 0 runs the default branch.
     */
    public final int mode;

    public ActivityResultHandler() {
        this.mode = 1;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        switch (this.mode) {
            case 0:
                if (error != null) {
                    FormErrorsKt.toStatusResult(error).toString();
                }
                PrivacyMessagingSetup.LOG.getClass();
                if (error != null) {
                    FormErrorsKt.toStatusResult(error);
                }
                Logger mainLogger = MainActivity.Companion.getLog();
                return;
            default:
                Objects.toString(error != null ? FormErrorsKt.toStatusResult(error) : null);
                PrivacyMessagingSetup.LOG.getClass();
                return;
        }
    }

    public ActivityResultHandler(ConsentRequestParameters request) {
        this.mode = 0;
    }
}
