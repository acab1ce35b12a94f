package app.flows

import app.folder.EmptyFolderState
import app.folder.FolderScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import theme.ThemeScheme

/**
 * A screen's state combined from a fixed array of [flows] for its [owner] (the view model that
 * builds it); [kind] selects what each combination of the flows' latest values emits.
 *
 * Kind 12 (`app.folder.FolderViewModel`): the navigator's ready flag, the folder's content, the
 * message bar's message, the fade colour, the tracked user id, the feed's selection and the theme,
 * in that order. It emits [EmptyFolderState] while the folder's content has not been received, and
 * then a [FolderScreenState] of the content, the message, the fade colour, the selection and the
 * theme.
 */
class CombinedStateFlow(
    val kind: Int,
    val flows: Array<Flow<*>>,
    val owner: Any,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            12 -> combine(flows.asList()) { values ->
                val folder = values[1]
                if (folder == null) {
                    EmptyFolderState
                } else {
                    FolderScreenState(folder, values[2], values[3], values[5], values[6] as ThemeScheme)
                }
            }.collect(collector)
            else -> throw IllegalArgumentException("Unknown CombinedStateFlow kind: $kind")
        }
    }
}
