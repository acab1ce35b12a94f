package app.content.id

import kotlinx.serialization.Serializable

@Serializable(DesignIdSerializer::class)
data class DesignId(
    override val name: String
) : Id() {
}
