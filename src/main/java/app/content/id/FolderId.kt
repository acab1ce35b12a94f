package app.content.id

import kotlinx.serialization.Serializable

@Serializable
data class FolderId(override val name: String) : Id()
