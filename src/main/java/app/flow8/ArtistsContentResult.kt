/*
 * Wraps a nullable list of artists as a single result value.
 */
package app.flow8

import app.artist3.Artist

data class ArtistsContentResult(
    val artists: List<Artist>?
)
