package app.feed

import action.search.loader.LambdaDispatcher
import app.playback.Provider1
import c8.P0

suspend fun PageCollector(source: P0, collector: (Any?) -> Any?) {
    // Source values from the LambdaDispatcher are passed to collector by a Provider1 of kind 1,
    // together with a FeedStateCoroutine.
    ij.q0_2.l(c8.d_2.U(LambdaDispatcher(source, 17))).collect(
        app.flow12.L_2(
            Provider1(1, collector),
            FeedStateCoroutine(2, null),
            2
        )
    )
}
