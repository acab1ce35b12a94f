/*
 * Continuation frame for the suspending ScrollSnapshot.scroll. It saves the scroll state, offset,
 * priority and block between suspensions, and on resumption it re-enters scroll with itself as the
 * continuation.
 */
package app.lazy.grid;

import mutation.MutatePriority;

import continuations.ContinuationImpl;

import coroutines.Continuation2;

import functions.Function2;

public final class GridLayoutContinuation extends ContinuationImpl {

    public final ScrollSnapshot state;

    public Object result;
    public ScrollSnapshot savedState;
    public int scrollOffset;

    public MutatePriority priority;

    public Function2 block;

    public GridLayoutContinuation(ScrollSnapshot state, Continuation2 continuation) {
        super(continuation);
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set before scroll is re-entered. Because null priority and block are
        // passed, scroll has to read this frame's saved fields to carry on.
        this.scrollOffset |= Integer.MIN_VALUE;
        return this.state.scroll(null, null, this);
    }
}
