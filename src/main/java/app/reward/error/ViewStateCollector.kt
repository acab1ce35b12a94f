package app.reward.error

import app.feed.mapping.ViewModelState
import app.remote.AdSessionController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The latest-value steps of the session's update streams; [kind] selects whose. Kind 5
 * (`ViewModelState`'s session step) loads the feed's content anew through the state's
 * `DatabaseHelper` for every session update and emits what the load brings. Kind 13
 * (`AdSessionController`'s session step) emits the key the controller holds for every session
 * update, for its result handler to keep.
 * [completion] is the compiled lambda's constructor argument; it holds nothing.
 */
class ViewStateCollector(completion: Continuation<*>?, private val owner: Any?, private val kind: Int) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            5 -> collector.emitAll((owner as ViewModelState).databaseHelper.load(false, false))
            13 -> collector.emit((owner as AdSessionController).status.value)
            else -> throw IllegalArgumentException("Unknown ViewStateCollector kind: $kind")
        }
    }
}
