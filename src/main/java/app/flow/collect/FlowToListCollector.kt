package app.flow.collect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState

/**
 * Collects the values of [flow] into a list that is handed to [destination].
 */
class FlowToListCollector(
    val flow: FlowSource,
    val destination: MutableState<Any?>
) {
    /**
     * Flow collection suspends until the flow completes, so for an endless flow this call never
     * returns.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val list = ArrayList<Any?>()
        val source: Flow<*> = flow.createFlow()
        // The same list instance is reused and grows with each emission; the destination receives
        // that same object every time, not a snapshot.
        val collector = FlowCollector<Any?> { value ->
            list.add(value)
            destination.value = list
        }
        source.collect(collector)
    }
}
