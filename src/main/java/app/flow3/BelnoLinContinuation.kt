package app.flow3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Coroutine body that collects this flow into the given collector.
fun Flow<Any?>.BelnoLinContinuation(continuation: FlowCollector<Any?>): suspend CoroutineScope.() -> Unit = {
    this@BelnoLinContinuation.collect(continuation)
}
