package profiles

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.feed.render.ViewSpec
import app.profile.ProfileImageViewState
import app.render.Render

/** The profile image's composable (re-run by `app.playback.CallbackInvoker`). */
object ProfileImageRenderer {
    /**
     * A profile image [state] drawn by its [spec] in [color]: nothing in the tree says how its image
     * is drawn, so it lays out an empty box by [modifier].
     */
    @JvmStatic
    @JvmName("renderProfileImage")
    @Composable
    fun renderProfileImage(render: Render, state: ProfileImageViewState, spec: ViewSpec, color: Color, modifier: Modifier) {
        Box(modifier)
    }
}
