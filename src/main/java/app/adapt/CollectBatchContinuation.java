/*
 * Continuation for SignInController.update that keeps the controller and a PendingRequest batch
 * across a suspension. On resume it records the result, sets the sign bit of state and re-enters
 * update, passing null and itself.
 */
package app.adapt;

import app.request.PendingRequest;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectBatchContinuation extends ContinuationImpl {
    public SignInController store;
    public PendingRequest batch;

    public Object result;
    public int state;
    public final SignInController owner;

    public CollectBatchContinuation(SignInController mainSignInController, ContinuationImpl configValueReader) {
        super(configValueReader);
        this.owner = mainSignInController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.update(null, this);
    }
}
