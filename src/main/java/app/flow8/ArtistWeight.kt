/*
 * Pairs an artist id with a weight that can be changed in place.
 */
package app.flow8

import app.content.id.ArtistId

data class ArtistWeight(val artistId: ArtistId, var weight: Double)
