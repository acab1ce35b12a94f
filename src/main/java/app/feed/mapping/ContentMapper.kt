package app.feed.mapping

import app.content.id.WallpaperRemixParallax
import app.mapping.toAccountModel
import app.mapping.toProfileModel
import app.network.model.NetworkWallpaper
import app.network.model.NetworkMedia

/** Maps the network content's images and wallpapers to the app's models (app/mapping/UserMappersKt.kt's mappers). */
interface ContentMapper {
    /** The image as a media holder described by [name]. */
    fun toImage(image: NetworkMedia, name: String): app.media.MediaHolder = image.toAccountModel(name)

    /** The app's model of a wallpaper, its remix. */
    fun toCollection(collection: NetworkWallpaper): WallpaperRemixParallax = collection.toProfileModel()
}
