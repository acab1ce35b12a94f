/*
 * Carries what a profile curator row draws: its name, profile image, optional shadow icon,
 * background colour and tap action.
 */
package app.profile

import app.feed.render.Action
import app.feed.render.ViewId
import app.feed.render.ViewState
import app.feed.render.quote
import app.fontsize.TextDescriber
import app.image.IconRes
import app.theme.BackgroundColor

internal data class ProfileCuratorViewState(
    val viewSpec: ProfileCuratorViewSpec,
    val viewId: ViewId,
    val backgroundColor: BackgroundColor = BackgroundColor,
    val name: TextDescriber,
    val profileImage: ProfileImageViewState,
    val profileShadowImage: IconRes?,
    val eventHandler: Action
) : ViewState {

    init {
        // Construction throws IllegalArgumentException unless the id contains "-pc"; the message
        // points callers to createId().
        require(viewId.id.contains("-pc")) {
            "id must contain ${"-pc".quote()} - use `createId()`"
        }
    }

    override fun viewId(): ViewId? = viewId
}
