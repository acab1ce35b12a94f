/*
 * Walks the highlights in order and, for each one, requests its sidebar data, then the screen
 * content of the artist, folder or wallpaper it points to. Panels-plus and placeholder highlights
 * only get the sidebar fetch. refresh starts the same walk as a new coroutine in the controller's
 * scope, so separate refreshes can overlap.
 */
package app.flow8

import app.highlights.ArtistHighlight
import app.highlights.FolderHighlight
import app.highlights.HighlightItem
import app.highlights.Highlights
import app.highlights.PanelsPlusHighlight
import app.highlights.PlaceholderHighlight
import app.highlights.WallpaperHighlight
import actionspecs.ActionSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionListHandler(
    private val controller: ArtistScreenController,
    private val highlights: Highlights,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Runs once, before the loop, so any startup work is requested ahead of the per-highlight
        // fetches.
        controller.startStartupIfAbsent()
        for (node in highlights.highlights) {
            controller.fetchSidebarData(node as HighlightItem)
            // Read again on each pass, after the sidebar fetch; every content fetch passes 0 as
            // its last argument.
            val state = controller.settledState
            when (node) {
                is ArtistHighlight -> {
                    controller.fetchActiveUserScreen(node.artist.id, state, 0)
                }
                is FolderHighlight -> {
                    controller.fetchActiveUserScreen(node.folder.id, state, 0)
                }
                is PanelsPlusHighlight, PlaceholderHighlight -> Unit
                is WallpaperHighlight -> {
                    controller.fetchActiveUserScreen(node.wallpaper.id, state, 0)
                }
            }
        }
    }

    /**
     * The action list this handler follows (`app.artwork.StateCollector` kind 8 sets it and calls
     * [refresh] when it changes).
     */
    var current: ActionSpec? = null

    /** Loads the highlights' content again, in the controller's scope. */
    fun refresh() {
        controller.scope.launch { invoke(this) }
    }
}
