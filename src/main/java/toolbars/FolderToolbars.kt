package toolbars

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ComposeBridges
import app.render.Render

/** The folder screen's toolbar in compiled form (explicit [Composer] and changed flags). */
object FolderToolbars {
    /**
     * The folder's toolbar over its [toolbarState] and the folder's [details]
     * (`ScaffoldContentLambda` kind 4 places it above the feed; it hands no [modifier]): nothing in
     * the tree says what it draws, so it lays out an empty box.
     */
    @JvmStatic
    fun renderFolderToolbar(render: Render, toolbarState: Any?, details: Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        ComposeBridges.box(modifier ?: Modifier, composer, 0)
    }
}
