package app.holder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A screen's state held for as long as the [CoroutineScope] it is built in (the folder view model
 * builds it in its own scope and combines [state] with its feed's scroll state): null until the
 * screen sets it.
 */
class ScopedStateHolder(scope: CoroutineScope) {
    val state = MutableStateFlow<Any?>(null)
}
