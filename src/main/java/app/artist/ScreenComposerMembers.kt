package app.artist

import kotlinx.coroutines.flow.StateFlow
import screenstate.ScreenViewState
/*
 * Only the members app.screen.AppNavigator uses of app.artist.ScreenComposer, whose first-commit file
 * app/artist/ScreenComposer.kt is still out (README). This file goes when that one comes in.
 */
abstract class ScreenComposer {
    /** The view state of the screen that is shown. */
    abstract val screenViewState: StateFlow<ScreenViewState>
}
