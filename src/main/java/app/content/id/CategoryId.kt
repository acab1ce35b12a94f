/*
 * Typed Id around a name that converts to a CollectionId with the same name.
 */
package app.content.id

import kotlinx.serialization.Serializable

@Serializable(CategoryIdSerializer::class)
data class CategoryId(
    val name: String
) : Id() {
    override fun rawValue(): String = name

    fun toCollectionId() = CollectionId(this.name)

    companion object {
    }
}
