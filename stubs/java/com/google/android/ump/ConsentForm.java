package com.google.android.ump;

/**
 * Stand-in for UMP's ConsentForm (the UMP SDK is not served): only its dismissal listener, which
 * the app implements; with no consent server no form is ever shown.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
