package app.timer

import kotlinx.coroutines.flow.FlowCollector

/**
 * [Pairing]'s transform of the app's visibility: while the app is visible it emits the clock's
 * seconds on every whole second ([TickEmitter]); a change of visibility cancels the running loop,
 * and while hidden nothing is emitted.
 */
class VisibleTickTransform(private val owner: Pairing) : suspend (FlowCollector<Long>, Boolean) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>, visible: Boolean) {
        if (visible) TickEmitter(owner).emitTicks(collector)
    }
}
