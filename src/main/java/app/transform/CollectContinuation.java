/*
 * Resumption frame for a suspended StringSource.emit call, kept as the continuation passed back
 * into emit.
 */
package app.transform;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final StringSource owner;
    public Object result;
    public int label;

    public CollectContinuation(StringSource stringSource, Continuation continuation) {
        super(continuation);
        this.owner = stringSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resume it keeps the delivered value in result, sets the sign bit of label and
        // re-enters emit with a null value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
