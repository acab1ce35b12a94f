package app.showcase2

import app.feed.render.NameEventHandler
import app.fontsize.TextDescriber
import app.profile.ProfileImageViewState
import app.ui.compose.MenuItemModel

/**
 * Preset state carrying the artist name, name handler and profile image. actionButtons is null
 * unless it is supplied.
 */
internal data class Data(
    override val name: TextDescriber,
    override val nameEventHandler: NameEventHandler,
    override val profileImage: ProfileImageViewState,
    val actionButtons: List<MenuItemModel>? = null
) : PresetState()
