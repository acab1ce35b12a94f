/*
 * After the controller connects, takes the first non-null artist list and builds a menu for each
 * artist. It then requests the header image and every extra image, all keyed by that artist's id.
 */
package app.flow8

import app.ui.compose.MenuItemImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class MenuItemLoader(
    private val controller: ArtistScreenController,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        controller.waitForConnection()

        val artists = controller.repository.artistsFlow.filterNotNull().first()
        for (artistInfo in artists) {
            val state = controller.settledState
            val menu = controller.imageLoader.buildMenu(artistInfo, null)
            // The cast throws ClassCastException if the header item is not a MenuItemImage.
            val menuItem = menu.header.item as MenuItemImage
            val artist = artistInfo.artist.model
            controller.loadItemImage(artist.id, menuItem.image, state)
            menu.extraImages.forEachIndexed { _, image ->
                controller.loadItemImage(artist.id, image, state)
            }
        }
    }
}
