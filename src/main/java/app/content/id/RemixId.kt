package app.content.id

import kotlinx.serialization.Serializable

@Serializable
data class RemixId(override val name: String) : Id()
