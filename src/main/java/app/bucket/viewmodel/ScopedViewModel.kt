package app.bucket.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

open class ScopedViewModel : ViewModel() {

	override fun onCleared() {
	}

	// The scope the lifecycle library keeps for this ViewModel: Main.immediate plus a SupervisorJob,
	// closed when the ViewModel is cleared.
	val viewModelScope: CoroutineScope
		get() = lifecycleViewModelScope

	/**
	 * With scoped set, upstream survives 5000 ms without subscribers, riding out brief gaps;
	 * otherwise it stops at once.
	 */
	fun Flow<*>.stateIn(
		t: Any?,
		scoped: Boolean
	): StateFlow<*> = stateIn(
		viewModelScope,
		if (scoped)
			SharingStarted.WhileSubscribed(5000)
		else
			SharingStarted.WhileSubscribed(),
		t
	)

	/** [flow] as a state starting at [initial], shared in [viewModelScope] as [stateIn] shares it. */
	@Suppress("UNCHECKED_CAST")
	fun <T> asState(flow: Flow<T>, initial: T, scoped: Boolean): StateFlow<T> =
		flow.stateIn(initial, scoped) as StateFlow<T>

	/** Called when the owner lets the view model go; a view model with nothing to release does nothing. */
	open fun dispose() {
	}

}

/** The view model's scope under the name the home screen's view models use. */
val ScopedViewModel.scope: CoroutineScope
	get() = viewModelScope
