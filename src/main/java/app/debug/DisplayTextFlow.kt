package app.debug

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The text an account row of the debug menu shows: the [source]'s value as it prints, empty while
 * there is none (kind 0 the account's e-mail, kind 1 its id).
 */
class DisplayTextFlow(val source: Flow<Any?>, val kind: Int) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect { value -> collector.emit(value?.toString() ?: "") }
    }
}
