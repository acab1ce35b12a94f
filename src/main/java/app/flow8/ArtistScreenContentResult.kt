package app.flow8

import app.artist3.ArtistStateHolder

/**
 * Screen content for an artist; the state holder may be null.
 */
data class ArtistScreenContentResult(
    val artistState: ArtistStateHolder?,
)
