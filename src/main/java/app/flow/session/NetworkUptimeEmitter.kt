/*
 * Suspend-function object that, under the session's mutex, reads the current timestamp and emits
 * it on one of six session flows chosen by the event kind. It is built as the body of a launched
 * coroutine. The constructor taking a Continuation ignores it and delegates to the two-argument
 * form.
 */
package app.flow.session

import app.ui.helpers.Clock2.currentTimestamp as nowMillis
import app.flow.session.LazyFactory.*
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class NetworkUptimeEmitter(
    private val session: SessionState,
    private val event: LazyFactory,
) : suspend (CoroutineScope) -> Unit {
    /** The compiled suspend-lambda form [SessionState.launch] builds: (session, kind, completion). */
    constructor(session: SessionState, event: LazyFactory, completion: Continuation<*>?) : this(session, event)

    /** Run as the launched coroutine's body. */
    override suspend fun invoke(scope: CoroutineScope) = emitUptime()

    suspend fun emitUptime() {
        val guard = session.mutex
        guard.withLock {
            val value = session.apiClient
            // The timestamp is taken inside the lock, so timestamps emitted by this class follow
            // the order in which the mutex was acquired.
            val timestamp = nowMillis()
            // Each event kind publishes its timestamp on its own flow.
            when (event) {
                First -> session.firstUpdates.emit(timestamp)
                Second -> session.secondUpdates.emit(timestamp)
                Third -> session.thirdUpdates.emit(timestamp)
                Fourth -> session.fourthUpdates.emit(timestamp)
                Fifth -> session.fifthUpdates.emit(timestamp)
                Sixth -> session.sixthUpdates.emit(timestamp)
            }
        }
    }
}
