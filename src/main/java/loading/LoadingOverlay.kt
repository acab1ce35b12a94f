package loading

import app.artist.ScreenComposer
import app.flags.LoadingColors
import app.state.LoadingState

/**
 * Builds the loading overlay published through `app.state.Notifier.update` while a step runs,
 * showing the given message.
 */
object LoadingOverlay {
    fun create(composer: ScreenComposer, message: String): LoadingState =
        LoadingState(LoadingColors, null, message, null)
}
