package app.follow

import app.content.id.Id
import app.flow11.FollowState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The follow states the app knows of, kept by [source]; [state] publishes them as they change. */
class FollowRepository(val source: FollowSource = FollowSource()) {
    val state: StateFlow<List<FollowState>?> get() = source.states
}

/** Holds one follow state per followed id; setting one replaces that id's entry. */
class FollowSource {
    private val mutableStates = MutableStateFlow<List<FollowState>?>(emptyList())
    val states: StateFlow<List<FollowState>?> = mutableStates.asStateFlow()

    suspend fun setFollowing(id: Id, isFollowing: Boolean) {
        mutableStates.update { states -> states.orEmpty().filter { it.id != id } + FollowState(id, isFollowing) }
    }
}

/** The follow state recorded for [id], or null when it has none. */
fun List<FollowState>.findById(id: Id): FollowState? = firstOrNull { it.id == id }
