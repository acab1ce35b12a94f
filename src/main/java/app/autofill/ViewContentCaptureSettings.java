/*
 * Sets how a view takes part in content capture, using the platform's importance mode constants.
 */
package app.autofill;

import android.view.View;

public abstract class ViewContentCaptureSettings {
    public static void setImportantForContentCapture(View view, int mode) {
        view.setImportantForContentCapture(mode);
    }
}
