/*
 * Continuation that resumes ConfigValueCollector.updateNearestValue after it suspends.
 * invokeSuspend stores the resumed result in result and sets the top bit of label to mark the call
 * as a resumption. It then calls back into the owner with a null argument. The state and values
 * fields are not touched here.
 */
package app.flow4;

import app.flow.ConfigValueCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Map;

public final class CollectContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ConfigValueCollector owner;
    public ConfigValueCollector state;
    public Map values;

    public CollectContinuation(ConfigValueCollector configValueCollector, Continuation continuation) {
        super(continuation);
        this.owner = configValueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return owner.updateNearestValue(null, this);
    }
}
