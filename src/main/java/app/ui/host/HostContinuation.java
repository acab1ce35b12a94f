/*
 * Continuation that carries state for ActivityHelpers.showPicker across a suspension. It holds a
 * session store, an activity, the resumed result and flag bits, and on resume it re-enters
 * showPicker with itself.
 */
package app.ui.host;

import app.activity.ActivityHelpers;

import app.session.SessionStore;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HostContinuation extends ContinuationImpl {
    public SessionStore store;
    public Activity activity;
    public Object result;
    public int stateFlags;

    public HostContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The resumed value is stored before re-entry so showPicker can read it from this object.
        this.result = value;
        // Sets the sign bit of stateFlags while keeping the other bits, marking this call to
        // showPicker as a resumption.
        this.stateFlags |= Integer.MIN_VALUE;
        return ActivityHelpers.showPicker(null, null, this);
    }
}
