package mapping

import app.flow12.SettingFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * This setting flow's values passed through [read], as a state flow kept up to date in [scope]:
 * it holds the mapped current value at once and each later value once the scope has run the
 * collection. Assigning its value sets the mapped state only; the source is left as it is.
 */
fun SettingFlow.preferenceStateIn(scope: CoroutineScope, read: (Any) -> Any?): SettingFlow {
    val source = this
    val state = MutableStateFlow(source.value?.let(read))
    // Undispatched, so the collection is subscribed before this returns and misses no change.
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
        source.collect { state.value = it?.let(read) }
    }
    return SettingFlow(state)
}
