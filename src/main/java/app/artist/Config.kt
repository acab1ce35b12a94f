package app.artist

import androidx.compose.ui.unit.dp
import image.ImageViewSpec
import shape.ShapeSize
import shape.ShapeStyle
import shape.SingleShape

/** The screens' fixed view specs (the DI builds it as `Config()`): [imageSpecs] sizes the tiles' images. */
class Config {
    /** The error screens' image (`app.reward.error.ErrorViewFactory.buildFromConfig`), a square of 120 dp. */
    val spec: app.reward.error.ErrorViewSpec = app.reward.error.ErrorViewSpec(120f)

    val imageSpecs: ImageSpecs = ImageSpecs()

    /** The image specs of a wallpaper tile in a feed and of a carousel card, both with the card shape. */
    class ImageSpecs {
        /** A portrait tile in the 9:16 proportion of a phone screen. */
        fun wallpaperFeed(): ImageViewSpec = ImageViewSpec(108.dp, 192.dp, cardShape)

        /** A wide card in the 3:2 proportion. */
        fun carousel(): ImageViewSpec = ImageViewSpec(330.dp, 220.dp, cardShape)

        private val cardShape = SingleShape(ShapeStyle.ALL_CORNERS, ShapeSize.MEDIUM)
    }
}
