package session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The [SessionSource] whose [state] the sync engine follows (ModuleDefinition kind 1); null until a session is known. */
class SessionSourceImpl : SessionSource {
    private val current = MutableStateFlow<Any?>(null)

    fun state(): Flow<Any?> = current
}
