/*
 * Continuation that re-enters SignInController.write. On resume it saves the value, sets the sign
 * bit of state and calls write with a null argument and itself.
 */
package app.adapt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public SignInController store;
    public Object result, value;
    public int state;
    public final SignInController owner;

    public SyncContinuation(SignInController mainSignInController, ContinuationImpl configValueReader) {
        super(configValueReader);
        this.owner = mainSignInController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.write(null, this);
    }
}
