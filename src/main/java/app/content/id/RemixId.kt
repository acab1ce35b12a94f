/*
 * Wraps a remix name as an Id whose raw value is that name.
 */
package app.content.id

import kotlinx.serialization.Serializable

@Serializable(RemixIdSerializer::class)
data class RemixId(val name: String) : Id() {
    override fun rawValue(): String = name
}
