/*
 * WatchRewardAd WallpaperState variant carrying a RemixId and a ButtonViewState.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.ui.button.ButtonViewState

data class WatchRewardAd(
    val wallpaperId: RemixId,
    override val buttonViewState: ButtonViewState,
) : WallpaperState()
