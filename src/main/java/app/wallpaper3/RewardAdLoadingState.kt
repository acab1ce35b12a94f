/*
 * RewardAdLoading variant: a wallpaper id plus the button view state it shows.
 */
package app.wallpaper3

import app.content.id.RemixId
import app.ui.button.ButtonViewState

data class RewardAdLoading(
    val wallpaperId: RemixId,
    override val buttonViewState: ButtonViewState,
) : WallpaperState()
