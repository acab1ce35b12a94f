// AbortFlowException is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adapt

import account.ProfileMapper
import action.search.loader.SwitchingCollector
import app.collapsingtoolbar.DispatchingFlowCollector
import app.counting.CountingCollector
import app.feature.CombinedFlow
import app.flow2.FlowOperator
import app.flow2.MergedFlow
import app.flow2.SharedFlowCollector
import app.flow4.SourceFlow
import app.flow8.OperatorFlow
import app.purchase.KindSwitchFlow
import app.lookup.RouterFlow
import app.lookup.SwitchingFlow
import app.flow12.SettingFlow
import app.wallpaper3.MappedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.AbortFlowException

class FlowAdapter : Flow<Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val source: Any?

    /** Wraps a suspending block; collected like `flow { ... }`. */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) {
        // Kind 29 is outside the explicit cases, so collect falls through to the else branch and
        // runs the block via flow { }.
        kind = 29
        source = block
    }

    /**
     * Kinds 0 to 28 pick a fixed mapping in collect; any other kind treats source as a suspending
     * block.
     */
    constructor(source: Any?, kind: Int) {
        this.kind = kind
        this.source = source
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The kind selects both the expected source type and the wrapping collector; a source of
        // the wrong type fails with ClassCastException only when collected.
        when (kind) {
            0 -> (source as ij.e_2<Any?>).collect(SwitchingCollector(collector, 1))
            1 -> (source as SharedFlowCollector<Any?>).collect(SwitchingCollector(collector, 5))
            2 -> (source as MergedFlow<Any?>).collect(SwitchingCollector(collector, 7))
            3 -> (source as SwitchingFlow<Any?>).collect(SwitchingCollector(collector, 9))
            4 -> (source as RouterFlow<Any?>).collect(SwitchingCollector(collector, 13))
            5 -> (source as CombinedFlow<Any?>).collect(SwitchingCollector(collector, 16))
            6 -> (source as ij.k0_2<Any?>).a.collect(SwitchingCollector(collector, 24))
            7 -> (source as FlowAdapter).collect(DispatchingFlowCollector(collector, 4))
            8 -> (source as SwitchingFlow<Any?>).collect(DispatchingFlowCollector(collector, 10))
            9 -> (source as KindSwitchFlow<Any?>).collect(DispatchingFlowCollector(collector, 26))
            10 -> (source as KindSwitchFlow<Any?>).collect(ProfileMapper(collector, 0))
            11 -> (source as ij.e_2<Any?>).collect(ProfileMapper(collector, 7))
            12 -> (source as SettingFlow<Any?>).collect(ProfileMapper(collector, 8))
            13 -> (source as MappedFlow<Any?>).collect(ProfileMapper(collector, 9))
            14 -> (source as FlowAdapter).collect(ProfileMapper(collector, 10))
            15 -> (source as FlowOperator<Any?>).collect(ProfileMapper(collector, 12))
            16 -> (source as OperatorFlow<Any?>).collect(ProfileMapper(collector, 16))
            17 -> (source as KindSwitchFlow<Any?>).collect(ProfileMapper(collector, 22))
            18 -> (source as KindSwitchFlow<Any?>).collect(ProfileMapper(collector, 24))
            19 -> (source as KindSwitchFlow<Any?>).collect(ProfileMapper(collector, 26))
            20 -> (source as KindSwitchFlow<Any?>).collect(ProfileMapper(collector, 28))
            21 -> (source as KindSwitchFlow<Any?>).collect(ProfileMapper(collector, 29))
            22 -> (source as KindSwitchFlow<Any?>).collect(app.belnolin.SwitchingCollector(collector, 2))
            23 -> (source as KindSwitchFlow<Any?>).collect(app.belnolin.SwitchingCollector(collector, 4))
            24 -> (source as KindSwitchFlow<Any?>).collect(app.belnolin.SwitchingCollector(collector, 6))
            25 -> (source as SwitchingFlow<Any?>).collect(app.belnolin.SwitchingCollector(collector, 15))
            // Emits the elements in iteration order; an empty Iterable completes without emitting.
            26 -> (source as Iterable<Any?>).forEach { collector.emit(it) }
            // Emits the source itself once, including when it is null.
            27 -> collector.emit(source)
            28 -> {
                // The counting collector aborts with this token once it is done; other aborts propagate
                val token = Any()
                // Starts at zero for each collect call, so repeated collections count
                // independently.
                val counter = kotlin.jvm.internal.y_2(0)
                // Collection ends early when the counting collector aborts with this call's own
                // token; that abort is swallowed, so collect returns normally.
                try { (source as SourceFlow<Any?>).collect(CountingCollector(counter, collector, token, 10)) }
                catch (e: AbortFlowException) { if (e.owner !== token) throw e }
            }
            else -> { val block = source as suspend FlowCollector<Any?>.() -> Unit; flow(block).collect(collector) }
        }
    }
}
