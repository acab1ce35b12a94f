package app.navigation

import app.content.id.RemixId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName pins the serialized type tag, whatever the Kotlin class is called.
 */
@Serializable
@SerialName("telmeto.screen.ScreenArgument.WallpaperSingleActionScreenArgument")
data class WallpaperSingleActionScreenArgument(val wallpaperId: RemixId, val modalSheetHeight: Float) : ConfigUpdate(), screenargs.ModalBottomSheetArgument {
    /** The wallpaper the sheet acts on, under the name its view model reads. */
    val remixId: RemixId
        get() = wallpaperId

    companion object
}
