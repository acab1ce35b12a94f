package carousel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.artist.Dimens
import app.feed.FeedViewViewSpec
import androidx.compose.foundation.layout.PaddingValues

/**
 * Immutable specification for rendering a carousel view.
 *
 * This class contains all the parameters needed to configure the appearance and behavior
 * of a carousel in the UI rendering system. It defines the dimensions, spacing,
 * indicators, and scrolling behaviors of the carousel.
 *
 * **Specifications:**
 *
 * - Content dimensions:
 *  - **[height]**: Height of each carousel page.
 *  - **[pageWidth]**: Width of each carousel page.
 *  - **[pageSpacing]**: Spacing between carousel pages.
 *  - **[edgeButtonWidth]**: Width of the edge buttons (previous/next navigation).
 *  - **[padding]**: Padding around the entire carousel.
 * - Behavior flags:
 *  - **[centerPage]**: Whether to center the current page in the viewport. Defaults to `true`.
 *  - **[transformEdgeItems]**: Whether to apply transformation effects to edge items. Defaults to `true`.
 *  - **[applyInfiniteScroll]**: Whether the carousel should loop infinitely. Defaults to `true`.
 * - Indicator settings:
 *  - **[indicatorContainerHeight]**: Height of the indicator container.
 *  - **[indicatorSpacing]**: Spacing between indicator dots. Defaults to `4.dp`.
 *  - **[indicatorSize]**: Size of each indicator dot. Defaults to `large spacing / 2`.
 * - Scroll behavior:
 *  - **[extraHeightForScroll]**: Additional height added to accommodate vertical scrolling.
 *
 * **Notes:**
 *
 * - This specification does not include state or logic, making it suitable for UI configuration only.
 * - Boolean flags control visual enhancements and navigation behavior.
 *
 * @property height Height of each carousel page.
 * @property extraHeightForScroll Additional height added to accommodate vertical scrolling.
 * @property pageWidth Width of each carousel page.
 * @property pageSpacing Spacing between carousel pages.
 * @property edgeButtonWidth Width of the edge buttons (previous/next navigation).
 * @property centerPage Whether to center the current page in the viewport. Defaults to `true`.
 * @property transformEdgeItems Whether to apply transformation effects to edge items. Defaults to `true`.
 * @property applyInfiniteScroll Whether the carousel should loop infinitely. Defaults to `true`.
 * @property indicatorContainerHeight Height of the indicator container.
 * @property indicatorSpacing Spacing between indicator dots. Defaults to `4.dp`.
 * @property indicatorSize Size of each indicator dot. Defaults to `large spacing / 2`.
 * @property padding Padding around the entire carousel.
 */
internal data class CarouselViewSpec(
    val height: Dp,
    val extraHeightForScroll: Dp,
    val pageWidth: Dp,
    val pageSpacing: Dp,
    val edgeButtonWidth: Dp,
    val centerPage: Boolean = true,
    val transformEdgeItems: Boolean = true,
    val applyInfiniteScroll: Boolean = true,
    val indicatorContainerHeight: Dp,
    val indicatorSpacing: Dp = 4.dp,
    val indicatorSize: Dp = Dimens.largeSpacing / 2,
    val padding: PaddingValues?,
) : FeedViewViewSpec {

    /**
     * This always reports loading, whatever the carousel content is.
     */
    override val useMaxItemSpan: Boolean?
        get() = true

    /**
     * This always reports empty as well. The spec holds layout values only and has no content to
     * measure.
     */
    override val useZeroFeedPadding: Boolean?
        get() = true
}
