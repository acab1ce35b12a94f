/*
 * Applies a zoom target to a zoomable state. A pending target is consumed and zoomed to;
 * otherwise, when no animation is running, the content is refitted to the current bounds.
 */
package app.image

import action.resource.ScaledTransform
import action.resource.ZoomTarget
import zoom.BoundsState
import zoom.ZoomSpec
import zoom.ZoomableState
import zoomanim.fitTo
import zoomanim.zoomTo

@Suppress("NAME_SHADOWING")
suspend fun ImageLoadContinuation(
    mutexState: ZoomTarget,
    imageDataSource: ZoomableState,
    io: Int,
    contentScale: Float,
    contentScale2: ZoomSpec,
    contentScale3: BoundsState
) {
    if (mutexState.isPending) {
        mutexState.onConsumed()
        val isRefreshing = contentScale3.value
        zoomTo(
            imageDataSource,
            isRefreshing,
            io,
            false,
            contentScale,
            contentScale2,
            0f,
            null,
            false
        )

    } else if (!imageDataSource.isAnimating.value) {
        val imageState = contentScale3.value
        // A transform that is not a ScaledTransform, or a null one, falls back to scale 1.
        val contentScale = (mutexState.transform as? ScaledTransform)?.scale ?: 1f
        fitTo(imageDataSource, imageState, contentScale, 0)
    }
}
