package app.navigation.screens

import app.flow3.SwitchCollector
import app.flow5.Navigator
import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow with a SwitchCollector built on the navigator and 5; suspends until the flow
 * completes.
 */
internal suspend fun CollectFlowContinuation(
    state2_3Flag: Flow<Any?>,
    loadError: Navigator
) {
    state2_3Flag.collect(
        SwitchCollector(loadError, 5)
    )
}
