package widget.state

import kotlinx.coroutines.flow.StateFlow

/** A view model that exposes its screen's state as [getUiState]. */
interface UiStateSource<T> {
    fun getUiState(): StateFlow<T>
}
