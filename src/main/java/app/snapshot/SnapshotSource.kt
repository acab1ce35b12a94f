package app.snapshot

import androidx.compose.runtime.State

/**
 * What `app.feed.PageFlowCollector` reads in its `snapshotFlow` (kind 3): the [state]'s value.
 */
class SnapshotSource(val state: State<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
