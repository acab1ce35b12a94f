package app.content.id

import kotlinx.serialization.Serializable

@Serializable(CollectionGroupIdSerializer::class)
data class CollectionGroupId(
    override val name: String
) : Id() {
    companion object {
    }
}
