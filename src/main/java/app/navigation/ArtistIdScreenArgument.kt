/*
 * Screen argument carrying one ArtistId, encoded by ArtistIdScreenArgumentSerializer.
 */
package app.navigation

import app.content.id.ArtistId
import kotlinx.serialization.Serializable

@Serializable(with = ArtistIdScreenArgumentSerializer::class)
data class ArtistIdScreenArgument(
  val artistId: ArtistId,
) : ConfigUpdate()
