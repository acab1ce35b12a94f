package app.artist2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.image.renderContentImage
import app.render.Render

/**
 * An artist's preview card ([ArtistPreviewViewState], a feed's artist): its profile image, then its
 * name; a tap runs its event handler (opening the artist).
 */
@Composable
fun renderArtistPreview(render: Render, state: ArtistPreviewViewState, modifier: Modifier) {
    Column(modifier.clickable { state.eventHandler.invoke() }) {
        renderContentImage(render, state.profileImage.image.image, Modifier)
        Text(state.name.describe())
    }
}
