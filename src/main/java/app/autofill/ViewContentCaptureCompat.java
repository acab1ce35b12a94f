/*
 * Returns the content capture session attached to a view, which the platform may report as null.
 */
package app.autofill;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ViewContentCaptureCompat {
    public static ContentCaptureSession getContentCaptureSession(View view) {
        return view.getContentCaptureSession();
    }
}
