package screens

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.render.Render
import app.showcase2.WallpaperDetailData

/** The showcase's detail composables (re-run by `app.playback.ActionInvoker` mode 0). */
internal object ScreenRenderer {
    /** A wallpaper's detail line: its name in [color], laid out by [modifier]. */
    @JvmStatic
    @JvmName("renderWallpaperDetail")
    @Composable
    fun renderWallpaperDetail(render: Render, detail: WallpaperDetailData, color: Color, modifier: Modifier) {
        BasicText(detail.name.describe(), modifier, TextStyle(color = color))
    }
}
