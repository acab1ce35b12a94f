/*
 * A serializable pair of wallpaper id and photo status. The file-level annotation serializes
 * status with SystemPhotoStatusSerializer, and the serial name fixes the encoded type name.
 */
@file:UseSerializers(app.systemphoto.SystemPhotoStatusSerializer::class)
package data.wallpaper

import app.content.id.WallpaperId
import app.systemphoto.SystemPhotoStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
@SerialName("telmeto.wallpaper.systemphotostatus.WallpaperSystemPhotoStatusCacheEntry")
data class WallpaperSystemPhotoStatusCacheEntry(
    val id: WallpaperId,
    val status: SystemPhotoStatus,
)
