package com.google.android.ump;

import android.content.Context;

/**
 * Stand-in for UMP's UserMessagingPlatform (the UMP SDK is not served): hands out the one
 * process-wide ConsentInformation, as the SDK does, and shows no privacy-options form.
 */
public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /** With no consent server there is no privacy-options form: the listener hears it dismissed with no error. */
    public static void showPrivacyOptionsForm(android.app.Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
