/*
 * Reports a whole list of prepared view structures to a content capture session in one
 * notifyViewsAppeared call.
 */
package app.autofill;

import android.view.ViewStructure;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;

public abstract class ContentCaptureBatchNotifier {
    public static void notifyViewsAppeared(ContentCaptureSession session, List<ViewStructure> viewStructures) {
        session.notifyViewsAppeared(viewStructures);
    }
}
