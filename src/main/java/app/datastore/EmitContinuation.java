/*
 * Saved frame for resuming ProfileMapper.emit. It keeps the value handed back on resumption, a
 * state word and the collector, and re-enters emit when resumed.
 */
package app.datastore;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import account.ProfileMapper;

public final class EmitContinuation extends ContinuationImpl {
    public Object value;
    public int stateBits;
    public final ProfileMapper collector;

    public EmitContinuation(ProfileMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit tells emit that this frame is resuming, not starting a fresh call.
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
