package app.showcase2

import androidx.compose.ui.unit.dp
import app.artist.FeedWallpaperViewSpec
import app.artist.RemixInfo
import app.content.id.RemixId
import app.content.id.WallpaperRemixParallax
import app.destination.ImageDestination
import app.feed.render.CropScale
import app.imagerole.ImageRole
import image.ImageViewSpec
import image.ImageViewState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * What [CombinedFlow] emits for the latest values of its flows, by mode: 2 the selected remix (from
 * the selection and the remixes; none while nothing is selected), 3 the entry of the current remix,
 * 4 its reward-ad standing, 5 its detail state, 6 the showcase's state (each remix's page image its
 * [previewImage]); other modes the values as a list.
 */
class ShowcaseStateProducer(
    continuation: Continuation<*>?,
    private val viewModel: WallpaperShowcaseViewModel,
    private val mode: Int,
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        val state: Any? = when (mode) {
            2 -> {
                val index = values[0] as Int
                val remixes = values[1] as Map<RemixId, RemixInfo>
                remixes.values.elementAtOrNull(index)?.wallpaper
            }
            3 -> {
                val remixes = values[0] as Map<RemixId, RemixInfo>
                val wallpaper = values[1] as WallpaperRemixParallax?
                wallpaper?.let { remixes[it.id] }
            }
            4 -> ShowcaseUnlockState((values[0] as Number).toInt(), (values[3] as Number).toInt(), values[2] as Boolean, values[4] as Boolean)
            5 -> ShowcaseDetailState(values[0] as ShowcaseUnlockState?, values[1])
            6 -> ShowcaseState(
                appState = values[0],
                remixes = values[1] as Map<RemixId, RemixInfo>,
                license = values[2],
                selectedIndex = values[3] as Int,
                settings = values[4],
                library = values[5] as ShowcaseUnlockState?,
                transientState = values[6],
                userId = values[7] as String?,
                images = (values[1] as Map<RemixId, RemixInfo>).mapValues { previewImage(it.value.wallpaper) },
            )
            else -> values.toList()
        }
        collector.emit(state)
    }

    /**
     * [wallpaper]'s preview as a showcase page shows it, through the showcase's wallpaper mapper: as
     * wide as the window less the showcase spec's padding each side, in the phone screen's 9:16,
     * cropped; unclipped, as the spec's preview shape is the plain rectangle.
     */
    private fun previewImage(wallpaper: WallpaperRemixParallax): ImageViewState {
        val spec = WallpaperShowcaseViewSpec.DEFAULT
        val width = viewModel.dependencies.networkClient.windowWidth - spec.horizontalPadding.value * 2
        val imageSpec = ImageViewSpec(width.dp, (width * 16 / 9).dp, null, CropScale.instance)
        val viewSpec = FeedWallpaperViewSpec(imageSpec, ImageRole.Showcase, spec.wallpaperPreviewShapeSpec)
        return viewModel.dependencies.settingsStore.buildWallpaperImage(wallpaper, viewSpec, ImageDestination.WallpaperShowcase)
    }
}
