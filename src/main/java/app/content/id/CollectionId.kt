/*
 * Typed Id around a name; toCategoryId and CategoryId.toCollectionId convert between the two
 * types, keeping the name.
 */
package app.content.id

import kotlinx.serialization.Serializable

@Serializable(CollectionIdSerializer::class)
data class CollectionId(
    val name: String
) : Id() {
    override fun rawValue(): String = name

    fun toCategoryId() = CategoryId(this.name)

    companion object {
    }
}
