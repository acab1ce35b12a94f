package app.ui.helpers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** What happened in this app session: the number of device flicks detected so far. */
object SessionStore : app.resolution.SessionStore {
    private val flickCount = MutableStateFlow(0)
    val flicks: StateFlow<Int> = flickCount.asStateFlow()

    fun notifyFlick() {
        flickCount.value += 1
    }
}
