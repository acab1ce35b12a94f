package app.wallpaper3

import app.content.id.RemixId
import app.ui.button.ButtonViewState

/**
 * State for a wallpaper with no download action to offer.
 */
data class None(
    val wallpaperId: RemixId,
    override val buttonViewState: ButtonViewState,
) : WallpaperState()

/** The [None] state of [remixId], its button showing [text]. */
fun NoneState(remixId: RemixId, text: ButtonViewState) = None(remixId, text)
