/*
 * Forwards everything from a flow picked by mode into the collector through emitAll. Each branch
 * casts the value to the type that mode expects before taking its flow.
 */
package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.MutableStateFlow
import ads.inline.InlineAdHandle
import ads.inline.NoOp
import app.screen.AppNavigator
import kotlin.coroutines.Continuation

class SearchSuspendLambda(private val mode: Int) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    /** The compiled suspend lambda's form its Java callers build: arity, completion (unused), mode. */
    constructor(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, mode: Int) : this(mode)

    override suspend fun invoke(
        flowCollector: FlowCollector<Any?>,
        value: Any?,
    ) {
        when (mode) {
            0 -> flowCollector.emitAll(value as Flow<*>)
            // A null ad handle falls back to a state flow holding only NoOp.INSTANCE, so the
            // collector still receives a value.
            1 -> flowCollector.emitAll((value as InlineAdHandle?)?.stateFlow ?: MutableStateFlow(NoOp.INSTANCE))
            2 -> flowCollector.emitAll((value as AppNavigator).getScreenState())
            else -> flowCollector.emitAll((value as AppNavigator).viewState)
        }
    }
}
