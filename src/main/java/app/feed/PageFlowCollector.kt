package app.feed

import action.search.loader.SwitchingCollector
import app.playback.Provider1
import app.snapshot.SnapshotSource
import c8.P0

suspend fun PageFlowCollector(source: P0, collector: (Any?) -> Any?) {
    // Works like PageCollector, but the source is a SnapshotSource and delivery goes through a
    // SwitchingCollector.
    ij.q0_2.l(c8.d_2.U(SnapshotSource(source, 3))).collect(
        SwitchingCollector(
            Provider1(2, collector),
            23
        )
    )
}
