package app.imagespec

import androidx.compose.ui.unit.dp
import app.artist.LayoutMetrics
import app.flow8.ArtistRepository
import image.ImageViewSpec
import shape.ShapeSize
import shape.ShapeStyle
import shape.SingleShape
import upload.Uploader

/**
 * The image specs the artist mapper sizes from the window (the DI's `Crypto(LayoutMetrics, ArtistRepository, Uploader)`
 * slot): an artist's round avatar and a carousel card as wide as the content.
 */
class ImageSpecFactory(val layoutMetrics: LayoutMetrics, val artistRepository: ArtistRepository, val shapes: Uploader) : ArtistImageSpecs {
    /** A square, cropped avatar with fully rounded corners. */
    fun artistHeader(): ImageViewSpec = ImageViewSpec(96.dp, SingleShape(ShapeStyle.ALL_CORNERS, ShapeSize.XLARGE))

    /** A card across the content width (the window less a gutter each side), in the 3:2 proportion. */
    fun carousel(): ImageViewSpec {
        val width = layoutMetrics.windowWidth - layoutMetrics.gutter * 2
        return ImageViewSpec(width.dp, (width * 2 / 3).dp, shapes.shape())
    }

    /** The small avatar: half the header's, round like it. */
    override fun small(): ImageViewSpec = ImageViewSpec(48.dp, SingleShape(ShapeStyle.ALL_CORNERS, ShapeSize.XLARGE))

    /** The medium avatar: the artist header's. */
    override fun medium(): ImageViewSpec = artistHeader()
}
