/*
 * Continuation for ContentFilterCollector.emit. When resumed, it stores the outcome and calls emit
 * again with itself and a null value.
 */
package app.wallpaper6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow8.ContentFilterCollector;

public final class FilterEmitContinuation extends ContinuationImpl {
    public final ContentFilterCollector owner;
    public int label;
    public Object result;

    public FilterEmitContinuation(ContentFilterCollector owner, Continuation channelContinuation) {
        super(channelContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit, so a label of 1 becomes -2147483647. The
        // low bits survive for emit to read back.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
