package app.flowmap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.withIndex

/** Emits each value of [source] with its index ([IndexedValue]). [kind] names the call site. */
class IndexedMappedFlow(val source: Flow<*>, val kind: Int) :
    Flow<IndexedValue<Any?>> by source.withIndex()
