package app.showcase2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.image.renderContentImage
import app.render.Render
import app.resolution.Network2
import org.koin.core.context.GlobalContext

/**
 * The wallpaper showcase in its [ShowcaseState]: a pager over its remixes, each page the wallpaper's
 * image (drawn with [render], shrunk to leave room for the rest), its title, its artist (a button
 * running the view model's [WallpaperShowcaseViewModel.artistAction]) and its download options (a
 * button running [WallpaperShowcaseViewModel.bottomSheetAction]: the sheet); the page shown is
 * reported to the view model ([WallpaperShowcaseViewModel.secondaryCallback]), which selects that
 * wallpaper. The view model is the one the screen's owner holds.
 */
@Composable
fun renderShowcase(render: Render, state: ShowcaseState, modifier: Modifier) {
    val viewModel = viewModel<WallpaperShowcaseViewModel>()
    val remixes = state.remixes.values.toList()
    val pager = rememberPagerState { remixes.size }
    LaunchedEffect(pager.currentPage, remixes.size) { if (remixes.isNotEmpty()) viewModel.secondaryCallback(pager.currentPage) }
    HorizontalPager(pager, modifier.fillMaxSize()) { page ->
        Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
            state.images[remixes[page].wallpaper.id]?.let { renderContentImage(render, it, Modifier.weight(1f, false)) }
            Text(remixes[page].wallpaper.label)
            remixes[page].artist?.let { TextButton({ viewModel.artistAction(null) }) { Text(it.name) } }
            TextButton({ viewModel.bottomSheetAction(null) }) { Text(GlobalContext.get().get<Network2>().getString("downloadOptions")) }
        }
    }
}
