package app.galvitec

import io.ktor.client.engine.HttpClientEngine as RequestExecutor
import io.ktor.client.engine.HttpClientEngine as ClientEngine
import io.ktor.utils.io.InternalAPI
import io.ktor.client.engine.ClientEngineClosedException as TaskCancelledException
import io.ktor.client.request.HttpRequestData as TaskRequest
import kotlinx.coroutines.Job

/**
 * Executes [request] on [engine], failing with [TaskCancelledException] when the engine's job
 * is missing or no longer active.
 */
@OptIn(InternalAPI::class)
suspend fun executeOnEngine(engine: ClientEngine, request: TaskRequest): Any? {
    // A missing job counts as inactive, so the engine is never used without a job.
    val job = engine.coroutineContext[Job]
    if (job?.isActive != true) {
        throw TaskCancelledException()
    }
    // The engine must also implement RequestExecutor, or this cast throws.
    return (engine as RequestExecutor).execute(request)
}
