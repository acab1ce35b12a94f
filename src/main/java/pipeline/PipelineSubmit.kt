package pipeline

import kotlinx.coroutines.CoroutineScope

/**
 * The purchase pipeline that takes the ids of the user's items (`app.artwork.StateCollector` kind 9
 * launches [submit] in its [scope]).
 */
interface PipelineSubmit {
    val scope: CoroutineScope

    suspend fun submit(ids: List<String>)
}
