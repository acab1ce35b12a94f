package app.membership

import app.content.id.CollectionId
import kotlinx.coroutines.flow.MutableStateFlow

/** The collections the user is a member of: none until one is joined (no file of the tree joins one). */
class MembershipStore : CollectionMembershipRepository {
    override val changes = MutableStateFlow<Set<CollectionId>>(emptySet())
}
