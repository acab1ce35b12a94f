package app.navigation.screens

import app.flow6.BackEvent
import app.flow6.NoEvent
import app.flow6.ToScreenEvent
import app.flow5.Navigator
import kotlinx.coroutines.flow.Flow

/**
 * Follows the navigation requests of the flow on the navigator; suspends until the flow
 * completes.
 */
internal suspend fun CollectFlowContinuation(
    state2_3Flag: Flow<Any?>,
    loadError: Navigator
) {
    // SwitchCollector kind 5 (R8-merged, out), written in place: a screen request navigates, a
    // back request pops one screen.
    state2_3Flag.collect { event ->
        when (event) {
            is ToScreenEvent -> loadError.navigate(event.argument, event.clearScreenStack)
            is BackEvent -> loadError.canNavigateBack()
            is NoEvent -> Unit
        }
    }
}
