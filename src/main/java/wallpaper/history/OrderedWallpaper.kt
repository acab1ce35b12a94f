/*
 * Pairs a remix id with an integer order and is serialized through OrderedWallpaperSerializer.
 */
package wallpaper.history

import app.content.id.RemixId
import kotlinx.serialization.Serializable

@Serializable(with = OrderedWallpaperSerializer::class)
data class OrderedWallpaper(
    val remixId: RemixId,
    val order: Int
)
