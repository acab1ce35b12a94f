package app.display

import android.content.Context
import app.resolution.DisplayOptions
import app.resolution.ResolutionProvider
import kotlinx.coroutines.CoroutineDispatcher

/** The DisplaySource the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class DisplaySource(
    val platformContext: Context,
    val displayOptimizer: DisplayOptions,
    val resolutionProvider: ResolutionProvider,
    val ioDispatcher: CoroutineDispatcher,
)
