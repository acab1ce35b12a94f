package profiles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.feed.render.ViewSpec
import app.image.renderContentImage
import app.profile.ProfileImageViewState
import app.render.Render

/** The profile image's composable (re-run by `app.playback.CallbackInvoker`). */
object ProfileImageRenderer {
    /**
     * A profile image [state] drawn by its [spec] in [color]: its image state, as a view state's
     * image is drawn, by [modifier].
     */
    @JvmStatic
    @JvmName("renderProfileImage")
    @Composable
    fun renderProfileImage(render: Render, state: ProfileImageViewState, spec: ViewSpec, color: Color, modifier: Modifier) {
        renderContentImage(render, state.image.image, modifier)
    }
}
