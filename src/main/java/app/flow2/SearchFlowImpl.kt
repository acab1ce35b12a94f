package app.flow2

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The results of one search ([SearchLambda] builds one per keyword): what [manager] matches of
 * [keyword] in the content, again on each change of the content.
 */
class SearchFlowImpl(
    private val keyword: ConfigValueSource,
    private val manager: SearchQueryManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        manager.content().collect { collector.emit(SearchQueryManager.searchAll(manager, keyword, it)) }
    }
}
