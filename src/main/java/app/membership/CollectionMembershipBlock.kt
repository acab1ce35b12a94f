package app.membership

import app.content.id.CollectionId
import kotlinx.coroutines.flow.FlowCollector

/** Emits, on each membership change, whether the user is a member of collection [id]. */
class CollectionMembershipBlock(
    val memberships: CollectionMembershipRepository,
    val id: CollectionId,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        memberships.changes.collect { collector.emit(id in it) }
    }
}
