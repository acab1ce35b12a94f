/*
 * Resume point for ConfigValueCollector.collectAndEmit. It is built on the Bh and Dh continuation
 * types rather than kotlin.coroutines.
 */
package app.flow2;

import Bh.Continuation;
import Dh.ContinuationImpl;
import app.flow.ConfigValueCollector;

public final class ConfigCollectContinuation extends ContinuationImpl
{
    /**
     * This field is never assigned here, so it stays null unless other code sets it.
     */
    public ConfigValueCollector owner;
    
    public final ConfigValueCollector collector;
    public int stateBits;
    public Object result;

    public ConfigCollectContinuation(final ConfigValueCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, and collectAndEmit is then re-entered with this object.
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.collectAndEmit(null, (ContinuationImpl)this);
    }
}
