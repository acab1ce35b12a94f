package app.flowext

import app.flowlaunch.FlowLaunchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Collects this flow in [scope] until the scope ends, the coroutine named after [source].
 */
fun Flow<*>.collectIn(scope: CoroutineScope, source: Any): Job =
    FlowLaunchers.launchTracked(this, scope, source)
