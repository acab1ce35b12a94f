package app.flow8

import app.highlights.ArtistHighlight
import app.highlights.FolderHighlight
import app.highlights.Highlights
import app.highlights.PanelsPlusHighlight
import app.highlights.PlaceholderHighlight
import app.highlights.WallpaperHighlight
import kotlinx.coroutines.CoroutineScope

class ActionListHandler(
    private val controller: ArtistScreenController,
    private val highlights: Highlights,
) {
    /**
     * Loads content for each highlight, always at index 0, once a connection is available.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        controller.waitForConnection()
        for (node in highlights.highlights) {
            controller.handleExhibitLink(node)
            // Read again for every highlight rather than once for the whole list.
            val state = controller.settledState
            when (node) {
                is ArtistHighlight -> {
                    controller.loadContent(node.artist.id, state, 0)
                }
                is FolderHighlight -> {
                    controller.loadContent(node.folder.id, state, 0)
                }
                is PanelsPlusHighlight, PlaceholderHighlight -> Unit
                is WallpaperHighlight -> {
                    controller.loadContent(node.wallpaper.id, state, 0)
                }
            }
        }
    }
}
