/*
 * A single step that gives back a value inside the given FetchCoroutine.
 */
package coroutines.flow.internal;

import app.image3.FetchCoroutine;

/**
 * 在协程中产生一个值的暂停点
 */
public interface SuspendProducer {

    Object produce(FetchCoroutine coroutine);
}
