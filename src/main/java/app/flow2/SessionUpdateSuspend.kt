package app.flow2

import app.remote.session.SaveSessionSuspend
import app.remote.session.Session
import app.remote.session.SessionRegistry
import kotlin.coroutines.Continuation

/**
 * The session's step for each update of the session state; kind 12 hands the session's current
 * endpoints to its save step (a null value there asks for a refresh).
 */
class SessionUpdateSuspend(
    completion: Continuation<*>?,
    private val session: Session,
    private val registry: SessionRegistry,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(update: Any?) {
        when (kind) {
            else -> SaveSessionSuspend(session, null).invoke(session.stateFlow.value, null)
        }
    }
}
