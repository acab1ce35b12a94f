package app.flow2

import app.flow12.Flow
import app.flow12.FlowCollector
import app.flow12.emitAll
import app.flow12.stateFlowOf
import ads.inline.InlineAdHandle
import ads.inline.NoOp
import app.screen.AppNavigator

class SearchSuspendLambda(private val mode: Int) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<Any?>,
        value: Any?,
    ) {
        // Mode selects which flow is forwarded; any mode above 2 uses the root flow.
        when (mode) {
            0 -> emitAll(value as Flow<*>, flowCollector)
            // A null handle falls back to a state flow holding NoOp, so collectors still receive
            // one value.
            1 -> emitAll((value as InlineAdHandle?)?.state ?: stateFlowOf(NoOp), flowCollector)
            2 -> emitAll((value as AppNavigator).getScreenState(), flowCollector)
            else -> emitAll((value as AppNavigator).getRootFlow(), flowCollector)
        }
    }
}
