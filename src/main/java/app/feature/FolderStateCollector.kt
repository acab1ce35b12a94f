package app.feature

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import onboarding.SignUpStep

/**
 * The combine steps of [CombinedFlow]: handed the latest value of every source flow, in the flows'
 * order, it emits what its [kind] builds of them. Kind 21 (CombinedFlow kind 20,
 * `app.screen.StateBinder`'s ready gate and its pending action) emits the pending action while the
 * gate is open and null while it is shut. Kind 28 (CombinedFlow kind 27, the first-run sign-in's
 * step over its loading flag, the licence and the purchase) emits [SignUpStep.SignUp] while nothing
 * is purchased and nothing is loading, else [SignUpStep.DataConsent]. The other kinds' callers are
 * not in the build.
 * [arity] and [completion] are the compiled lambda's constructor arguments; they hold nothing.
 */
class FolderStateCollector(arity: Int, completion: Continuation<*>?, private val kind: Int) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        when (kind) {
            // Kinds 4-8 (CombinedFlow kinds 3-7, app.feed.mapping.StreamSourceImpl's five streams):
            // the media map's ready flag and one feed stream; the stream's list passes while the
            // map is ready, and while it is not the feed shows nothing (the empty list the streams
            // start from).
            4, 5, 6, 7, 8 -> collector.emit(if (values[0] as Boolean) values[1] else emptyList<Any?>())
            21 -> collector.emit(if (values[0] as Boolean) values[1] else null)
            28 -> collector.emit(if (values[2] == null && !(values[0] as Boolean)) SignUpStep.SignUp else SignUpStep.DataConsent)
            else -> throw IllegalArgumentException("Unknown FolderStateCollector kind: $kind")
        }
    }
}
