@file:JvmName("RefreshGate")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bucket.flow

import app.ui.helpers.Clock2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlin.coroutines.Continuation
import kotlin.time.Duration

/**
 * [SettingsViewModel]'s refresh debouncer (the R8-merged `app.flow2.FlowOperator` kind 20 over
 * `KindedFlowCollector` kind 13, with the view model as its trigger): a refresh signal passes only
 * when [SettingsViewModel.TIMEOUT] has gone by since the previous one. The view model's
 * `lastUpdate` is stamped on every signal, passed or dropped.
 */
fun gateRefreshes(signals: Flow<*>, viewModel: SettingsViewModel): Flow<Any?> = flow {
    signals.collect { signal ->
        val now = Clock2.currentTimestamp()
        val passes = now - viewModel.lastUpdate >= SettingsViewModel.TIMEOUT.inWholeMilliseconds
        viewModel.lastUpdate = now
        if (passes) {
            emit(signal)
        }
    }
}

/**
 * The work [SettingsViewModel.start] sets going in the view model's io scope: the gated refresh
 * signals run the refresh step ([refreshFlow]), and each tick of the throttled clock
 * ([SettingsViewModel.sharedState]) signals a refresh.
 */
fun launchRefreshes(viewModel: SettingsViewModel) {
    viewModel.refreshDebouncer
        .transform<Any?, Unit> { refreshFlow(Unit, viewModel) }
        .launchIn(viewModel.ioScope)
    viewModel.sharedState
        .onEach { viewModel.refreshChannel.trySend(Unit) }
        .launchIn(viewModel.ioScope)
}

/**
 * The Java view model holds its durations in their compiled form, the raw value of a [Duration];
 * this reads one back as whole milliseconds.
 */
internal val Long.inWholeMilliseconds: Long
    get() = Duration(this).inWholeMilliseconds
