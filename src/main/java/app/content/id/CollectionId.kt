package app.content.id

import kotlinx.serialization.Serializable

@Serializable(CollectionIdSerializer::class)
data class CollectionId(
    override val name: String
) : Id() {
    /**
     * Keeps the name and switches the type. This is the inverse of CategoryId.toCollectionId.
     */
    fun toCategoryId() = CategoryId(this.name)

    companion object {
    }
}
