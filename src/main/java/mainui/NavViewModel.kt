package mainui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The main screen's navigation view model as MainActivity reads it: [uiEffects] carries one-off
 * effects for the activity, each a request to finish it (MainActivity collects them through
 * `ActivityEventCollector` kind 3, which finishes the activity when it is the current one).
 */
class NavViewModel : ViewModel() {
    private val effects = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    val uiEffects: SharedFlow<Any?> = effects
}
