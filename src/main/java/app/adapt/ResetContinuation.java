/*
 * Continuation that re-enters SignInController.read, not reset. On resume it saves the value, sets
 * the sign bit of state and passes itself back to read.
 */
package app.adapt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
    public SignInController store;

    public Object value;
    public int state;
    public final SignInController owner;

    public ResetContinuation(SignInController mainSignInController, ContinuationImpl completion) {
        super(completion);
        owner = mainSignInController;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.state |= Integer.MIN_VALUE;
        return owner.read(this);
    }
}
