/*
 * Holds a suspended response fetch on the endpoint repository, keeping the ad across the
 * suspension. On resumption, invokeSuspend stores the delivered value, flags the label and calls
 * the static fetchResponse with this object so it can continue.
 */
package app.remote;

import app.download.DownloadSuccess;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowAdContinuation extends ContinuationImpl {
    public DownloadSuccess ad;
    public final EndpointRepository repository;
    public Object result;
    public int label;

    public ShowAdContinuation(EndpointRepository endpointRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = endpointRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return EndpointRepository.fetchResponse(this.repository, null, null, null, this);
    }
}
