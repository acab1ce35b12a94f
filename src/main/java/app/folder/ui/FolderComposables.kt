package app.folder.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.playback.ComposeBridges
import app.render.Render

/** The folder screen's composables in compiled form (explicit [Composer] and changed flags). */
object FolderComposables {
    /**
     * The folder's header: [content] (`(scope, composer, changed)`, the folder scaffold's body,
     * handed the box's scope) in a box laid out by [modifier], under a [color] background and
     * [elevation] dp of shadow.
     */
    @JvmStatic
    fun renderFolderHeader(render: Render, modifier: Modifier, color: Long, elevation: Float, content: Any, composer: Composer, changed: Int) {
        ComposeBridges.composed(composer, 0) {
            val background = Color(color.toULong())
            Box(modifier.shadow(elevation.dp).background(if (background == Color.Unspecified) Color.Transparent else background)) {
                ComposeBridges.invokeSlot(content, this, currentComposer)
            }
        }
    }
}
