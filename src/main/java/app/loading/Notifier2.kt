package app.loading

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The loading indicator of the artist screen's click registry (`ScreenRegistry.loadingIndicator`):
 * [notify] shows a loading state, [hide] takes it away again (ActivityLaunchCoroutine shows it
 * while billing is launched). [state] is what is shown now, null when nothing is.
 */
class Notifier2 {
    private val current = MutableStateFlow<LoadingState?>(null)

    val state: StateFlow<LoadingState?> = current.asStateFlow()

    fun notify(state: LoadingState) {
        current.value = state
    }

    fun hide() {
        current.value = null
    }
}
