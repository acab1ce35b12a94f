/*
 * Holds the shared repository, view resolver and renderer so each screen gets its own
 * VisibilityTracker from just a screen id and a scope.
 */
package visibility

import app.artist.ViewIdParser
import app.flow8.ArtistScreenController
import kotlinx.coroutines.CoroutineScope as ScreenScope
import app.viewmodel.StateHolder

class VisibilityTrackerFactory(
    val repository: StateHolder,
    val viewResolver: ViewIdParser,
    val renderer: ArtistScreenController
) {

    /**
     * Each call makes a new tracker that starts collecting in the given scope immediately.
     */
    fun create(screenId: String, scope: ScreenScope) = VisibilityTracker(
        screenId = screenId,
        repository = repository,
        viewResolver = viewResolver,
        renderer = renderer,
        scope = scope
    )
}
