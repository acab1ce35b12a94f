package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects this flow in a new coroutine of [scope], handing each value to [action] (the receiver
 * form of [app.flows.launchCollect]).
 */
fun <T> Flow<T>.launchCollect(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    app.flows.launchCollect(this, scope, action)

/** The same with a [FlowCollector] (the activities' kinded collectors) taking each value. */
fun <T> Flow<T>.launchCollect(scope: CoroutineScope, collector: FlowCollector<T>): Job =
    app.ui.screen.ScreenComposables.launchCollect(this, scope, collector)
