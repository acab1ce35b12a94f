/*
 * Carries a required remix id and a first wallpaper id that defaults to null when omitted.
 */
package app.navigation

import app.content.id.RemixId
import kotlinx.serialization.Serializable

@Serializable(with = WallpaperShowcaseScreenArgumentSerializer::class)
data class WallpaperShowcaseScreenArgument(
    val remixId: RemixId,
    val firstWallpaperId: RemixId? = null,
) : ConfigUpdate()
