package app.flow2

import action.image.bucket.BucketSize
import action.image.bucket.BucketSpecPair
import action.image.bucket.bucketFor
import app.artist2.ArtistState
import app.artist2.ArtistViewModel
import app.artist2.FeedSuccessState
import app.artist2.Loading
import app.content.id.WallpaperRemixParallax
import app.destination.ImageDestination
import app.device.DeviceSize
import app.feed.FeedViewState
import app.flow8.ArtistScreenContentResult
import app.ui.windowing.WindowFrame
import app.viewmodel.StateHolder
import kotlin.coroutines.Continuation

/**
 * The combine transforms of [FlowOperator]'s combining kinds, told apart by [kind]; [owner] is
 * the object whose flows are combined. Kind 5 is [StateHolder]'s state with its latest event: the
 * combined value is the holder's state, taken again on each event. Kind 20 is [action.image.bucket.StateFlows]'
 * window frame with the display's size: the pair of their pixel sizes, with the image bucket chosen
 * for the display's size ([bucketFor]). Kind 11 is [ArtistViewModel]'s six
 * combined values ([state] their array; the second is the artist content): the artist's feed, its
 * wallpapers as wallpaper pages on the artist screen, built by the view model's list builder with its
 * visibility tracker and last scroll state; [Loading] while the content holds no wallpaper list.
 * Kind 12 is the all-artists view model's page, fade colour and user id: its state for the page
 * in that colour (the user id only makes it be built again).
 */
class SingleContinuation(
    completion: Continuation<*>?,
    private val owner: Any?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(state: Any?, event: Any?): Any? =
        when (kind) {
            5 -> state
            11 -> artistState(owner as ArtistViewModel, state as Array<*>)
            12 -> (state as Array<*>).let { (owner as app.artist2.AllArtistsViewModel).buildState(it[0] as app.flow8.ArtistsContentResult?, app.flow5.FlowMapper.colorValue(it[1])) }
            19 -> wallpaperSheetState(owner as app.showcase2.WallpaperSingleActionViewModel, state as Array<*>)
            20 -> BucketSize.of(event as DeviceSize).let { display ->
                BucketSpecPair(bucketFor(display), BucketSize.of((state as WindowFrame).windowSize), display)
            }
            else -> throw IllegalArgumentException("SingleContinuation kind $kind is not built")
        }

    /**
     * Kind 19: the wallpaper sheet's seven values (the remix twice, its licence, the user id, the
     * reward ads still to watch, the primary and secondary wallpaper states) as its [app.showcase2.Success]:
     * the sheet at its height, a plain toolbar and the two wallpaper states' buttons as its actions;
     * the initial state until the remix is known.
     */
    private fun wallpaperSheetState(viewModel: app.showcase2.WallpaperSingleActionViewModel, values: Array<*>): Any {
        values[0] ?: return app.showcase2.InitState
        val primary = (values[5] as app.wallpaper3.WallpaperState).buttonViewState
        val secondary = (values[6] as app.wallpaper3.WallpaperState).buttonViewState
        return app.showcase2.Success(
            app.showcase2.WallpaperSingleActionViewSpec(viewModel.sheetHeight, 16f),
            app.compose.ToolbarViewState(null),
            primary,
            secondary,
            null,
        )
    }

    private fun artistState(viewModel: ArtistViewModel, values: Array<*>): ArtistState {
        val wallpapers = (values[1] as ArtistScreenContentResult).artistState?.wallpapers ?: return Loading
        val builder = viewModel.navigation
        val pages = wallpapers.filterIsInstance<WallpaperRemixParallax>().map {
            builder.artistFilter.wallpaperPage(it, false, ImageDestination.ArtistArtist, true, it.id)
        }
        val feed = builder.buildItems(pages, viewModel.visibilityTracker, viewModel.scope.snapshot())
        return FeedSuccessState(feed.viewState as FeedViewState)
    }
}
