/*
 * Turns source into a snapshot flow via SnapshotSource kind 3 and drops consecutive duplicates.
 * Each remaining value goes through a SwitchingCollector, which wraps collector in a Provider1 of
 * kind 2.
 */
package app.feed

import action.search.loader.SwitchingCollector
import app.playback.Provider1
import app.snapshot.SnapshotSource
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun PageFlowCollector(source: State<*>, collector: (Any?) -> Any?) {
    snapshotFlow(SnapshotSource(source, 3)).distinctUntilChanged().collect(
        SwitchingCollector(
            Provider1(2, collector),
            23
        )
    )
}
