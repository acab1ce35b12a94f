package app.membership

import app.content.id.CollectionId
import kotlinx.coroutines.flow.Flow

/** The collections the user is a member of; [changes] emits the set as it changes. */
interface CollectionMembershipRepository {
    val changes: Flow<Set<CollectionId>>
}
