/*
 * Converts network wallpaper and media models into app-side models and wraps raw identifiers in
 * typed id classes. The wallpaper mapper calls the media mapper to build its preview image.
 */
package app.mapping

import action.resource.ImageHashBlur
import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.RemixId
import app.content.id.TopColorShade
import app.content.id.WallpaperDownloadMedia
import app.content.id.WallpaperRemixParallax
import app.content.id.WallpaperRemixPreviewImages
import app.image.ImageSize
import app.media.MediaHolder
import app.media.MediaId
import app.network.model.NetworkMedia
import app.network.model.NetworkWallpaper

/**
 * A null blur hash gives a null image hash, and any other value is wrapped as it is.
 */
fun NetworkMedia.toAccountModel(contentDescription: String): MediaHolder {
    return MediaHolder(
        mediaId = MediaId(id),
        contentDescription = contentDescription,
        imageHash = blurHash?.let {
            ImageHashBlur(it)
        }
    )
}

/**
 * Precondition: previews must hold at least one item, because first() throws on an empty list.
 * Only that first preview is kept, and the wallpaper's label serves as its description. A top
 * color shade name that matches no entry maps to null.
 */
fun NetworkWallpaper.toProfileModel(): WallpaperRemixParallax {

    return WallpaperRemixParallax(
        id = RemixId(name = this.id),
        slugs = this.slugs,
        label = this.label,
        collectionLabel = this.collectionLabel,
        artistId = ArtistId(this.artistId),
        categoryId = CategoryId(this.categoryId),
        isSingle = this.isSingle,
        isDark = this.isDark,
        topColorShade = this.topColorShade?.let { value ->
            TopColorShade.all.find { it.name == value }
        },

        previewImages = WallpaperRemixPreviewImages(
                      mediaHolder = previews.items.first().toAccountModel(label),
        ),
        downloadMedia = WallpaperDownloadMedia(
            hdImageSize = ImageSize(
                dimensions.hdWidth,
                dimensions.hdHeight
            ),
            hdMediaId = MediaId(dimensions.hdMediaId),
            sdMediaId = MediaId(dimensions.sdMediaId)
        ),
        isAiEnhanced = isAiEnhanced,
        isFree = isFree
    )
}
