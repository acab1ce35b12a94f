package app.flow8

import app.artist3.Artist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over [source] whose [kind] picks what is done to it; [owner] is the object that built it.
 * Only the kinds of built callers are written.
 */
class OperatorFlow<T>(val kind: Int, val source: Any?, val owner: Any?) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            // app.flow11.StateFlowHolder: the repository's ready values, as they come.
            15 -> (source as Flow<T>).collect(collector)
            // ArtistScreenController.fetchSpaceHeader: the artist whose id is [owner], from each
            // list of known artists; a list without it emits nothing.
            21 -> (source as Flow<List<Artist>>).collect { artists ->
                val artist = artists.firstOrNull { it.id == owner }
                if (artist != null) collector.emit(artist as T)
            }
            else -> throw IllegalArgumentException("OperatorFlow kind $kind is not built")
        }
    }
}

/**
 * The wallpaper sheet's state: [sources] combined into one state by [viewModel]'s transform
 * ([app.flow2.SingleContinuation] kind 19), again whenever one of them emits.
 */
fun OperatorFlow(sources: List<Flow<*>>, viewModel: Any): Flow<Any?> =
    kotlinx.coroutines.flow.combine(sources) { values -> app.flow2.SingleContinuation(null, viewModel, 19).invoke(values, null) }
