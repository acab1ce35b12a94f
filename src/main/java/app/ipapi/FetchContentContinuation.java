/*
 * Saved state for a suspended IpApiContentRepository.fetchContent call: on resume it records the
 * result, sets label's top bit and calls fetchContent again.
 */
package app.ipapi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContentContinuation extends ContinuationImpl {
    public final IpApiContentRepository outer;
    public int label;
    public Object result;

    public FetchContentContinuation(IpApiContentRepository outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        label |= Integer.MIN_VALUE;
        // Passes itself back so fetchContent continues from the stored label and result.
        return outer.fetchContent(this);
    }

}
