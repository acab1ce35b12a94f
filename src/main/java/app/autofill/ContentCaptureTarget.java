/*
 * Immutable pair tying a content capture session to the view it belongs to; the session is kept
 * typed as Object.
 */
package app.autofill;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureTarget {
    public final Object session;
    public final View view;

    public ContentCaptureTarget(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }
}
