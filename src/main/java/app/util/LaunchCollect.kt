package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Collects this flow in a new coroutine of [scope], handing each value to [action] (the receiver
 * form of [app.flows.launchCollect]).
 */
fun <T> Flow<T>.launchCollect(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    app.flows.launchCollect(this, scope, action)
