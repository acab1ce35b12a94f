package app.bucket.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The view model's scope, as view models written against `scope()` call it. */
fun ScopedViewModel.scope(): CoroutineScope = viewModelScope

/** [flow] shared in the view model's scope from [initial], as [ScopedViewModel]'s `stateIn`. */
@Suppress("UNCHECKED_CAST")
fun <T> ScopedViewModel.toStateFlow(flow: Flow<*>, initial: T, scoped: Boolean): StateFlow<T> =
    with(this) { flow.stateIn(initial, scoped) } as StateFlow<T>
