/*
 * Static pass-throughs to ContentCaptureSession that let callers describe virtual children to
 * content capture. The expected sequence is to derive a child id or structure, fill the structure
 * in, then report it as appeared. Later text edits and removals are reported by id.
 */
package app.autofill;

import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ContentCaptureSessionCompat {
    public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId parentId, long virtualChildId) {
        return session.newAutofillId(parentId, virtualChildId);
    }

    public static ViewStructure newViewStructure(ContentCaptureSession session, View rootView) {
        return session.newViewStructure(rootView);
    }

    public static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId parentId, long virtualChildId) {
        return session.newVirtualViewStructure(parentId, virtualChildId);
    }

    public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
        session.notifyViewAppeared(structure);
    }

    public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId autofillId, CharSequence text) {
        session.notifyViewTextChanged(autofillId, text);
    }

    /**
     * Reports the listed virtual children of the given parent id as gone, all in one call.
     */
    public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId autofillId, long[] virtualIds) {
        session.notifyViewsDisappeared(autofillId, virtualIds);
    }
}
