package app.mapping

import action.resource.ImageHashBlur
import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.RemixId
import app.content.id.TopColorShade
import app.content.id.WallpaperDownloadMedia
import app.content.id.WallpaperRemixParallax
import app.content.id.WallpaperRemixPreviewImages
import app.feed.mapping.ContentMapper
import app.image.ImageSize
import app.media.MediaHolder
import app.media.MediaId
import app.network.model.NetworkMedia
import app.network.model.NetworkWallpaper

/**
 * This package's network mappers as the feed's [ContentMapper]: an image is its media id described
 * by the caller's name (as `toAccountModel` maps it, on the built `MediaHolder`), a wallpaper its
 * remix (as `toProfileModel` maps it, on the built `WallpaperRemixParallax`: its preview the first of
 * its preview images, described by its label).
 */
class UserMappersKt : ContentMapper {
    override fun toImage(image: NetworkMedia, name: String): MediaHolder =
        MediaHolder(MediaId(image.id), name, image.blurHash?.let { ImageHashBlur(it) })

    override fun toCollection(collection: NetworkWallpaper): WallpaperRemixParallax = with(collection) {
        WallpaperRemixParallax(
            RemixId(id), label, collectionLabel, ArtistId(artistId), CategoryId(categoryId), isSingle, isDark,
            TopColorShade.all.first { it.name == topColorShade }, WallpaperRemixPreviewImages(toImage(previews.items.first(), label)),
            WallpaperDownloadMedia(ImageSize(dimensions.hdWidth, dimensions.hdHeight), MediaId(dimensions.hdMediaId), MediaId(dimensions.sdMediaId)),
            slugs, isAiEnhanced, isFree,
        )
    }
}
