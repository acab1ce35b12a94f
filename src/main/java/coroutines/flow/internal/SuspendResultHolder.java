/*
 * Producer backed by its own deferred value. produce returns whatever that deferred's await
 * returns for the given coroutine.
 */
package coroutines.flow.internal;

import app.image3.FetchCoroutine;

import app.coroutine.internal.Delays;
import app.coroutine.internal.DeferredValue;

/**
 * 等待内部 deferred 完成并返回其结果的暂停点
 */
public final class SuspendResultHolder implements SuspendProducer {

    /**
     * Created once per holder, so separate holders never share a deferred.
     */
    public final DeferredValue deferred = Delays.newDeferred();

    @Override
    public final Object produce(FetchCoroutine coroutine) {
        return this.deferred.await(coroutine);
    }
}
