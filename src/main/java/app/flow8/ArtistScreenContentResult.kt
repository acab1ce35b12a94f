/*
 * Holds the artist screen's record, which may be null.
 */
package app.flow8

import artist.ArtistRecord

data class ArtistScreenContentResult(
    val artistState: ArtistRecord?,
)
