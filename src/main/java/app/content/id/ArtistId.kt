package app.content.id

import kotlinx.serialization.Serializable

@Serializable(ArtistIdSerializer::class)
data class ArtistId(
    override val name: String
) : Id() {
    companion object {
        val Preset = ArtistId("a~Preset")
    }
}
