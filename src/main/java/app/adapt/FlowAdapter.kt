/*
 * Collects an upstream value in one of several ways chosen by the integer kind fixed at
 * construction, with source holding the object that branch casts. Kinds 0 to 25 forward a source
 * flow through a fresh wrapping collector. Kind 26 emits each iterable element, 27 emits source
 * once, 28 stops after ten values, and other kinds run source as a flow builder block. A kind and
 * source that disagree fail only when collection starts, with a ClassCastException.
 */
package app.adapt

import account.ProfileMapper
import action.search.loader.SwitchingCollector
import app.collapsingtoolbar.DispatchingFlowCollector
import app.flow2.MergedFlow
import app.flow8.OperatorFlow
import app.flow12.SettingFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

class FlowAdapter : Flow<Any?> {
    /**
     * The block constructor sets 29, which has no case and so reaches the builder-block branch.
     */
    @JvmField
    val kind: Int

    /**
     * Its expected type depends on kind, such as an Iterable for 26 or another FlowAdapter for 7
     * and 14, which lets adapters nest.
     */
    @JvmField
    val source: Any?

    /** Wraps a suspending block; collected like `flow { ... }`. */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        kind = 29
        source = block
    }

    /**
     * Nothing checks source against kind: FlowAdapter(listOf(1, 2), 26) emits 1 then 2, while kind
     * 0 with that list fails once collected.
     */
    constructor(source: Any?, kind: Int) {
        this.kind = kind
        this.source = source
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Each collection builds a new wrapper around the downstream collector.
            0 -> (source as Flow<Any?>).collect(SwitchingCollector(collector, 1))
            1 -> (source as Flow<Any?>).collect(SwitchingCollector(collector, 5))
            2 -> (source as MergedFlow).collect(SwitchingCollector(collector, 7))
            3 -> (source as Flow<Any?>).collect(SwitchingCollector(collector, 9))
            4 -> (source as Flow<Any?>).collect(SwitchingCollector(collector, 13))
            5 -> (source as Flow<Any?>).collect(SwitchingCollector(collector, 16))
            6 -> (source as Flow<Any?>).collect(SwitchingCollector(collector, 24))
            7 -> (source as FlowAdapter).collect(DispatchingFlowCollector(collector, 4))
            8 -> (source as Flow<Any?>).collect(DispatchingFlowCollector(collector, 10))
            9 -> (source as Flow<Any?>).collect(DispatchingFlowCollector(collector, 26))
            10 -> (source as Flow<Any?>).collect(ProfileMapper(collector, 0))
            11 -> (source as Flow<Any?>).collect(ProfileMapper(collector, 7))
            12 -> (source as SettingFlow).collect(ProfileMapper(collector, 8))
            13 -> (source as Flow<Any?>).collect(ProfileMapper(collector, 9))
            14 -> (source as FlowAdapter).collect(ProfileMapper(collector, 10))
            15 -> (source as Flow<Any?>).collect(ProfileMapper(collector, 12))
            16 -> (source as OperatorFlow<Any?>).collect(ProfileMapper(collector, 16))
            17 -> (source as Flow<Any?>).collect(ProfileMapper(collector, 22))
            18 -> (source as Flow<Any?>).collect(ProfileMapper(collector, 24))
            19 -> (source as Flow<Any?>).collect(ProfileMapper(collector, 26))
            20 -> (source as Flow<Any?>).collect(ProfileMapper(collector, 28))
            21 -> (source as Flow<Any?>).collect(ProfileMapper(collector, 29))
            22 -> (source as Flow<Any?>).collect(app.belnolin.SwitchingCollector(collector, 2))
            23 -> (source as Flow<Any?>).collect(app.belnolin.SwitchingCollector(collector, 4))
            24 -> (source as Flow<Any?>).collect(app.belnolin.SwitchingCollector(collector, 6))
            25 -> (source as Flow<Any?>).collect(app.belnolin.SwitchingCollector(collector, 15))
            // Emits in iteration order; an empty iterable completes without emitting.
            26 -> (source as Iterable<Any?>).forEach { collector.emit(it) }
            // Emits source exactly once, even when it is null.
            27 -> collector.emit(source)
            // Passes on the first ten values and then ends the collection.
            28 -> (source as Flow<Any?>).take(10).collect(collector)
            else -> { val block = source as suspend FlowCollector<Any?>.() -> Unit; flow(block).collect(collector) }
        }
    }
}
