/*
 * Holds a suspended byte-decoding call on the endpoint repository. The public fields keep values
 * across the suspension. On resumption, invokeSuspend records the delivered value, flags the label
 * and re-enters decodeBytes with this object.
 */
package app.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAdContinuation extends ContinuationImpl {
    public EndpointRepository adLoader;
    public String adId;
    public byte[] data;
    public final EndpointRepository repository;
    public Object result;
    public int label;

    public LoadAdContinuation(EndpointRepository endpointRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = endpointRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The three null arguments rely on decodeBytes reading what it needs from this
        // continuation's fields instead.
        return this.repository.decodeBytes(null, null, null, this);
    }
}
