/*
 * Continuation for SignInController.replace that carries a PendingRequest job and a GoogleAuthData
 * request across a suspension. On resume it saves the value, sets the sign bit of state and calls
 * replace with two nulls and itself.
 */
package app.adapt;

import app.googleauth.GoogleAuthData;
import app.request.PendingRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReplaceContinuation extends ContinuationImpl {
    public PendingRequest job;
    public GoogleAuthData request;
    public Object value;
    public int state;
    public final SignInController owner;

    public ReplaceContinuation(SignInController mainSignInController, ContinuationImpl configValueReader) {
        super(configValueReader);
        this.owner = mainSignInController;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.replace(null, null, this);
    }
}
