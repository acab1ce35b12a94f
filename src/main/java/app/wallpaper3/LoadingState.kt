package app.wallpaper3

import app.content.id.RemixId
import app.ui.button.ButtonViewState

/**
 * Shown before any wallpaper is chosen (an empty [wallpaperId]): a button with an in-place loading
 * indicator and no action.
 */
data class LoadingState(
    val wallpaperId: RemixId,
    override val buttonViewState: ButtonViewState,
) : WallpaperActionState() {
    /**
     * Prints "Loading" rather than the class name, like the other set-wallpaper steps.
     */
    override fun toString(): String = "Loading(wallpaperId=$wallpaperId, buttonViewState=$buttonViewState)"
}
