/*
 * Resume point for SignInController.collect: invokeSuspend records the value it is resumed with,
 * sets the sign bit of state and calls collect again, passing null as the first argument and
 * itself as the continuation.
 */
package app.adapt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public SignInController store;

    public Object key, value;
    public int state;
    public final SignInController owner;

    public ClearContinuation(SignInController SignInController, ContinuationImpl configValueReader) {
        super(configValueReader);
        this.owner = SignInController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
