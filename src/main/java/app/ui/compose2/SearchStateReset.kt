/*
 * Suspending wrapper that calls reset on the SearchController.
 */
package app.ui.compose2

import controller.SearchController
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.SearchStateReset(controller: SearchController) {
    controller.reset()
}
