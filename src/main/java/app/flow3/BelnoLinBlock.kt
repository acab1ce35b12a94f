package app.flow3

import app.flow2.FlowMapCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** Mirrors [source] into [target], passing each value through [transform]. */
fun collectMapped(
    source: MutableStateFlow<*>,
    transform: (Any?) -> Any?,
    target: MutableStateFlow<*>,
): suspend CoroutineScope.() -> Unit = {
    source.collect(FlowMapCollector(1, FlowCollector { (target as MutableStateFlow<Any?>).value = it }, transform))
}
