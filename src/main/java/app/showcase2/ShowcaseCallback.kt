package app.showcase2

import app.navigation.ConfigUpdate
import app.navigation.WallpaperSingleActionScreenArgument

/** What the showcase's screen actions stand for, as their mappers name them. */
enum class ShowcaseEvent { NavigateBack, BottomSheet, Title, Artist }

/** The back action's mapper. */
object NavigateBackMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = ShowcaseEvent.NavigateBack
}

/** The sheet action's mapper. */
object BottomSheetActionMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = ShowcaseEvent.BottomSheet
}

/** The title's mapper. */
object TitleMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = ShowcaseEvent.Title
}

/** The artist's mapper. */
object ArtistMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = ShowcaseEvent.Artist
}

/**
 * The showcase's callbacks. Kind 0 takes its screen actions' events (back, the current wallpaper's
 * action sheet, the artist; the title opens nothing), kind 1 the page the screen shows (the
 * selection), kind 2 a sheet's argument to open.
 */
class ShowcaseCallback(private val viewModel: WallpaperShowcaseViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> when (value as ShowcaseEvent) {
                ShowcaseEvent.NavigateBack -> viewModel.appStateManager.onBack()
                ShowcaseEvent.BottomSheet -> {
                    val wallpaper = viewModel.currentWallpaper.value ?: return
                    viewModel.navigateToBottomSheet(WallpaperSingleActionScreenArgument(wallpaper.id, 0f))
                }
                ShowcaseEvent.Title -> Unit
                ShowcaseEvent.Artist -> viewModel.onDetach()
            }
            1 -> viewModel.selectedIndex.value = value as Int
            else -> viewModel.appStateManager.navigate(value as ConfigUpdate)
        }
    }
}
