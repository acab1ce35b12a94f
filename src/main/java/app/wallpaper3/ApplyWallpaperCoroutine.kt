/*
 * Suspend function object whose invoke returns repository.downloads.observe for wallpaperId at
 * WallpaperSize.Static, whatever ProductState it receives; GetWallpaperCoroutine does the same for
 * Full.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.product.ProductState
import app.wallpaper6.WallpaperSize

class ApplyWallpaperCoroutine(
    val repository: PlaylistEditor,
    val wallpaperId: RemixId
) : suspend (ProductState) -> Any? {

    /**
     * Looks up the static-size download of [wallpaperId].
     */
    override suspend fun invoke(
        subscriptionStatus: ProductState
    ): Any? {
        return repository.downloads.observe(
            contentId = wallpaperId,
            wallpaperSize = WallpaperSize.Static
        )
    }
}
