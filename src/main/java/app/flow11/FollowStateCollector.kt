package app.flow11

import app.content.id.Id
import app.follow.FollowRepository
import app.follow.findById
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the currently known follow state for [id] first, then keeps following the repository state.
 */
fun followStateCollector(
    repository: FollowRepository,
    id: Id,
): suspend FlowCollector<FollowState>.() -> Unit = {
    val current = repository.state.value
    val isFollowing = current?.findById(id)?.isFollowing ?: false
    emit(FollowState(id, isFollowing, false))
    repository.state.collect { value ->
        emit(FollowState(id, value?.findById(id)?.isFollowing ?: false, false))
    }
}
