package app.selection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The home onboarding header's count of selected items, in the view model's [scope]; 0 at the
 * start.
 */
class SelectedItemCounterHolder(val scope: CoroutineScope) {
    val state = MutableStateFlow(0)
}
