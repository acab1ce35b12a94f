/*
 * Typed Id wrapping one name string, serialized as a single required field.
 */
package app.content.id

import kotlinx.serialization.Serializable

@Serializable(CollectionGroupIdSerializer::class)
data class CollectionGroupId(
    val name: String
) : Id() {
    override fun rawValue(): String = name

    companion object {
    }
}
