package app.artist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A wallpaper tile ([WallpaperItemViewState], a feed's wallpaper): its text, then its second text
 * when it has one; a tap runs its click (opening the wallpaper's showcase). Its image state is not
 * drawn: no built composable draws an `image.ImageViewState`.
 */
@Composable
fun renderWallpaperItem(state: WallpaperItemViewState, modifier: Modifier) {
    Column(modifier.clickable { state.onClick.invoke() }) {
        Text(state.description.describe())
        state.secondaryDescription?.let { Text(it.describe()) }
    }
}
