/*
 * Holds the data for a wallpaper detail header: a name, its event handler, a profile image and
 * optional action buttons, which default to null.
 */
package app.showcase2

import app.feed.render.Action as NameEventHandler
import app.fontsize.TextDescriber
import app.profile.ProfileImageViewState
import app.ui.compose.MenuItemModel

internal data class WallpaperDetailData @JvmOverloads constructor(
    val name: TextDescriber,
    val nameEventHandler: NameEventHandler,
    val profileImage: ProfileImageViewState,
    val actionButtons: List<MenuItemModel>? = null
) : PresetState()
