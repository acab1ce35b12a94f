/*
 * Receives the Uri from an activity result and forwards it to the object resolved from the
 * activity's lazy settingsViewModel. The result is tagged with the activity's pendingRequestCode.
 * A non-null Uri is delivered with true, and a null result with a null Uri and false.
 */
package app.di2;

import telmeto.activity.MainActivity;

import android.net.Uri;

import app.emit.UriImageLoader;

import app.settings7.Logger;

import androidx.activity.result.ActivityResultCallback;

import kotlin.Lazy;

public final class UriResultHandler implements ActivityResultCallback<Uri> {
    public final MainActivity activity;

    public UriResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Uri obj) {
        Uri it = (Uri) obj;
        Logger logger = MainActivity.log;
        MainActivity mainActivity = this.activity;
        if (it != null) {
            UriImageLoader value = (UriImageLoader) ((Lazy) mainActivity.settingsViewModel).getValue();
            Number requestCode = mainActivity.pendingRequestCode;
            // The request code must be stored on the activity before the result arrives. If it is
            // null, an IllegalArgumentException is thrown and nothing is delivered.
            if (requestCode == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            value.deliverResult(requestCode.intValue(), it, true);
            return;
        }
        // No Uri came back: report the request as failed.
        UriImageLoader value2 = (UriImageLoader) ((Lazy) mainActivity.settingsViewModel).getValue();
        Number requestCode2 = mainActivity.pendingRequestCode;
        if (requestCode2 == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        value2.deliverResult(requestCode2.intValue(), null, false);
    }
}
