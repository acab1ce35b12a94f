package app.artist3

import app.content.id.ArtistId
import app.media.MediaHolder

/**
 * An artist as the content screens show it: the profile image always, and an exhibit image when
 * the artist has one (cards prefer it).
 */
data class Artist(
    val id: ArtistId,
    val name: String,
    val profileImage: MediaHolder,
    val exhibitImage: MediaHolder?,
)
