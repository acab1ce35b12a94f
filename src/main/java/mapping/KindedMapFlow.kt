package mapping

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of [source]'s values each mapped as its [kind] says. Kind 12 is the settings store's flag
 * (`app.datastore.SettingsStore`): each change the sync service applies turns it on.
 */
class KindedMapFlow(
    @JvmField val source: Flow<*>,
    @JvmField val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            12 -> source.collect { collector.emit(true) }
            else -> throw UnsupportedOperationException("KindedMapFlow kind $kind is not built")
        }
    }
}
