/*
 * Turns an array of input flows into action button states by running combineWallpaperActions on
 * each combination of their latest values. Nothing runs until collect, and each collector starts
 * its own combine over the input flows.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.wallpaper6.VideoResolution as StaticWallpaperSize
import app.wallpaper3.WallpaperState as ActionButtonState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/**
 * Flow that combines the given flows and emits the action button state for each combination of their values.
 */
class CombinedWallpaperFlow(
    val flows: Array<Flow<Any?>>,
    val wallpaperId: RemixId,
    val size: StaticWallpaperSize,
    val viewModel: WallpaperViewModel,
    val adWallpaperUnlockEnabled: Boolean,
    val onWatchAd: () -> Unit
) : Flow<ActionButtonState> {

    override suspend fun collect(collector: FlowCollector<ActionButtonState>) {
        // combineTransform waits until every flow has emitted once, then reruns on each new value
        // with args in the array's order.
        combineTransform<Any?, ActionButtonState>(*flows) { args ->
            combineWallpaperActions(
                wallpaperId,
                size,
                viewModel,
                adWallpaperUnlockEnabled,
                onWatchAd,
                args
            )
        }.collect(collector)
    }
}
