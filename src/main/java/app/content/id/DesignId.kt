/*
 * Typed Id wrapping a name, serialized by DesignIdSerializer as one required field.
 */
package app.content.id

import kotlinx.serialization.Serializable

@Serializable(DesignIdSerializer::class)
data class DesignId(
    val name: String
) : Id() {
    override fun rawValue(): String = name

}
