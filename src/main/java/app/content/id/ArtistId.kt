/*
 * Wraps an artist name string as a typed Id that ArtistIdSerializer writes as a one-field
 * structure.
 */
package app.content.id

import kotlinx.serialization.Serializable

@Serializable(ArtistIdSerializer::class)
data class ArtistId(
    @JvmField val name: String
) : Id() {
    override fun rawValue(): String = name

    companion object {
        val Preset = ArtistId("a~Preset")
    }
}
