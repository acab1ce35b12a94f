package app.flow2

import app.flow14.ConfigFlowEmitter
import app.remote.session.Error
import app.remote.session.RemoteEndpoints
import app.remote.session.SaveSessionSuspend
import app.remote.session.Session
import app.remote.session.SessionConfig
import app.remote.session.SessionRegistry
import app.remote.session.Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * The session's step for each update of the session state; kind 12 switches the session to the
 * endpoints the in-app [config] holds: their outcome ([Success], or [Error] with why they could
 * not be read) goes through `ConfigFlowEmitter`'s endpoint-switch kind, which caches them in the
 * [registry] under the config (an error falls back to the entry cached), and what it emits to the
 * session's save step (a null value there asks for a refresh).
 */
class SessionUpdateSuspend(
    completion: Continuation<*>?,
    private val session: Session,
    private val registry: SessionRegistry,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    private val config = SessionConfig()

    override suspend fun invoke(update: Any?) {
        when (kind) {
            else -> {
                val event = try {
                    Success(config.endpoints.value as RemoteEndpoints)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Error(e.message ?: e.toString())
                }
                val save = FlowCollector<RemoteEndpoints?> { SaveSessionSuspend(session, null).invoke(it, null) }
                ConfigFlowEmitter(save, registry, config, 11).emit(event)
            }
        }
    }
}
