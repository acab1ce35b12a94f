/*
 * Continuation for SignInController.load, which takes only a continuation. On resume it stores the
 * result, sets the sign bit of state and calls load again with itself.
 */
package app.adapt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SignInController store;

    public FetchContinuation(SignInController mainSignInController, ContinuationImpl configValueReader) {
        super(configValueReader);
        this.store = mainSignInController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.store.load(this);
    }
}
