package app.feed

import app.flow2.KindedFlowCollector

suspend fun PageFlowCoroutine(flow: ij.m0, collector: kj.c_2, pageState: L7.x_2) {
    // Each value of flow is handed to collector by a KindedFlowCollector of kind 5, which also
    // holds pageState.
    flow.collect(KindedFlowCollector(5, collector, pageState))
}
