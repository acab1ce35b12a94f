package app.artist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.image.renderContentImage
import app.render.Render

/**
 * A wallpaper tile ([WallpaperItemViewState], a feed's wallpaper): its image, its text, then its
 * second text when it has one; a tap runs its click (opening the wallpaper's showcase).
 */
@Composable
fun renderWallpaperItem(render: Render, state: WallpaperItemViewState, modifier: Modifier) {
    Column(modifier.clickable { state.onClick.invoke() }) {
        renderContentImage(render, state.imageState, Modifier)
        Text(state.description.describe())
        state.secondaryDescription?.let { Text(it.describe()) }
    }
}
