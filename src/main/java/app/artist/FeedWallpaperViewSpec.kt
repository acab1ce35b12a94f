package app.artist

import app.imagerole.ImageRole
import app.showcase2.WallpaperViewSpec
import image.ImageViewSpec
import shape.SingleShape

/** A wallpaper tile without a footer: its image spec, the role its image is loaded in and its shape. */
data class FeedWallpaperViewSpec(
    val imageSpec: ImageViewSpec,
    val imageRole: ImageRole,
    val shape: SingleShape?,
) : WallpaperViewSpec() {
    override fun getIs(): ImageViewSpec = imageSpec

    override fun getSs(): SingleShape? = shape

    override fun getSizedImage(): ImageRole = imageRole
}
