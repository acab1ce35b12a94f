/*
 * Continuation frame for ProfileMapper.emit: on resumption it keeps the delivered result, sets bit
 * 31 of stateBits and re-enters emit with a null value and itself as the continuation.
 */
package app.accountsync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import account.ProfileMapper;

public final class EmitContinuation extends ContinuationImpl {
    public final ProfileMapper emitter;
    public int stateBits;
    public Object result;

    public EmitContinuation(ProfileMapper callback, Continuation completion) {
        super(completion);
        this.emitter = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit and keeps the lower ones, so 2 becomes
        // 0x80000002.
        this.stateBits |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
