package app.artist

import androidx.compose.ui.unit.dp
import app.collection.viewstate.CollectionPreviewViewSpec
import androidx.compose.ui.unit.Dp
import app.feed.preview.FeedContentPreviewViewSpec
import app.imagerole.ImageRole
import app.showcase2.WallpaperViewSpec
import app.feed.FeedViewSpec
import app.theme.ColorToken
import app.theme.SurfaceTheme
import image.ImageViewSpec
import shape.ShapeSize
import shape.ShapeStyle
import shape.SingleShape
import units.DpOptional
import upload.Uploader

/** The screens' fixed view specs (the DI builds it as `Config()`): [imageSpecs] sizes the tiles' images. */
class Config {
    /** The error screens' image (`app.reward.error.ErrorViewFactory.buildFromConfig`), a square of 120 dp. */
    val spec: app.reward.error.ErrorViewSpec = app.reward.error.ErrorViewSpec(120f)

    val imageSpecs: ImageSpecs = ImageSpecs()
    /** The cards' shape. */
    val shapes: Uploader = Uploader()
    val layout: Layout = Layout()

    /** The large collection preview (the home feed's), whose layers get the large image specs and which shows a footer. */
    fun defaultSpec(): CollectionPreviewViewSpec =
        CollectionPreviewViewSpec(180.dp, 240.dp, DpOptional(layout.footerHeight()), true)

    /** A single wallpaper's tile: the feed image in its single role, with the card shape. */
    fun wallpaperViewSpec(): WallpaperViewSpec {
        val spec = imageSpecs.wallpaperFeed()
        return FeedWallpaperViewSpec(spec, ImageRole.WallpaperFeedSingle, spec.shapeSpec)
    }

    /** A single wallpaper's place in a feed: the default preview. */
    fun previewViewSpec(): FeedContentPreviewViewSpec = FeedContentPreviewViewSpec.Default

    /** The grid of a screen's feed (the screen composer's collection feed): the default feed grid. */
    fun primaryLayout(): FeedViewSpec = FeedViewSpec.Default

    /** The grid of the search results' feed: the default feed grid. */
    fun secondaryLayout(): FeedViewSpec = FeedViewSpec.Default

    /** The background colour of a promo card (a collection's "get collection" card): the surface colour. */
    fun cardBackground(): ColorToken = SurfaceTheme

    /** The image specs of a wallpaper tile in a feed and of a carousel card, both with the card shape. */
    class ImageSpecs {
        /** A portrait tile in the 9:16 proportion of a phone screen. */
        fun wallpaperFeed(): ImageViewSpec = ImageViewSpec(108.dp, 192.dp, cardShape)

        /** A wide card in the 3:2 proportion. */
        fun carousel(): ImageViewSpec = ImageViewSpec(330.dp, 220.dp, cardShape)

        /** Layer [index] (0 in front) of a small collection preview: 72 by 128, each layer behind a tenth smaller. */
        fun smallSpec(index: Int): ImageViewSpec = layerSpec(72f, 128f, index)

        /** Layer [index] (0 in front) of a large collection preview: the feed tile's 108 by 192, each layer behind a tenth smaller. */
        fun largeSpec(index: Int): ImageViewSpec = layerSpec(108f, 192f, index)

        private fun layerSpec(width: Float, height: Float, index: Int): ImageViewSpec {
            val scale = 1f - 0.1f * index
            return ImageViewSpec((width * scale).dp, (height * scale).dp, cardShape)
        }

        private val cardShape = SingleShape(ShapeStyle.ALL_CORNERS, ShapeSize.MEDIUM)
    }

    /** The sizes of a wallpaper card in a feed. */
    class Layout {
        /** As wide as the default preview. */
        fun cardWidth(): Dp = 140.dp

        /** The footer under a tile: its 36 like button with 8 above it. */
        fun footerHeight(): Float = 44f
    }
}
