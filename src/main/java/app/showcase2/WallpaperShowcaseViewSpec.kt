/*
 * Sizes and shapes for the wallpaper showcase layout. Most values default to fractions or sums of
 * the shared Dimens spacings; for example, indicatorSize is half of largeSpacing. Four values have
 * no default and must be given by every caller: the top control offset, bottom padding, preview
 * shape and indicator container height. The max/min pairs give the ends of the title and artist
 * spacing ranges.
 */
package app.showcase2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.artist.Dimens
import app.feed.render.ViewSpec
import shape.SingleShape

data class WallpaperShowcaseViewSpec(
    val previewImagePageSpacing: Dp = Dimens.extraLargeSpacing / 2,
    val topControlButtonsVerticalOffset: Dp,
    val bottomPadding: Dp,
    val horizontalPadding: Dp = Dimens.extraLargeSpacing,
    val wallpaperPreviewShapeSpec: SingleShape,
    val indicatorSpacing: Dp = 4.dp,
    val indicatorSize: Dp = Dimens.largeSpacing / 2,
    val indicatorContainerHeight: Dp,
    val maxTitleSpacing: Dp = Dimens.mediumSpacing + Dimens.smallSpacing,
    val maxArtistTopSpacing: Dp = Dimens.mediumSpacing + Dimens.smallSpacing / 2,
    val minArtistTopSpacing: Dp = Dimens.smallSpacing / 2,
    val maxArtistBottomSpacing: Dp = Dimens.mediumSpacing,
    val minArtistBottomSpacing: Dp = Dimens.smallSpacing / 4
) : ViewSpec {
    companion object {
        /**
         * Supplies the four required values: zero offset, extra-large bottom padding, a 20 dp
         * indicator container, and the shape read from SHAPE_SERIALIZER's value cast to
         * SingleShape.
         */
        val DEFAULT = WallpaperShowcaseViewSpec(
            topControlButtonsVerticalOffset = 0.dp,
            bottomPadding = Dimens.extraLargeSpacing,
            indicatorContainerHeight = 20.dp,
            wallpaperPreviewShapeSpec = SingleShape.SHAPE_SERIALIZER.value as SingleShape
        )
    }
}
