/*
 * Holds a suspended ad fetch so it can resume later. On resumption, invokeSuspend stores the
 * delivered value, flags the label and calls the fetcher again with this object. The fetcher reads
 * result and label to continue from where it stopped.
 */
package app.remote;

import fetching.AdFetcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class FetchAdContinuation extends ContinuationImpl {
    public final AdFetcher fetcher;
    public Object result;
    public int label;
    public FlowCollector source;

    public FetchAdContinuation(AdFetcher adFetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = adFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The null argument is not used to restart anything; the continuation itself carries all
        // the saved state.
        return this.fetcher.fetch(null, this);
    }
}
