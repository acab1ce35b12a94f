/*
 * Describes a small indicator icon on a profile image, tinted by a colour token, with no view id.
 */
package app.profile

import app.feed.render.ViewId
import app.feed.render.ViewState
import app.image.IconRes
import app.theme.ColorToken

data class ProfileImageIndicatorViewState(
    val viewSpec: ProfileImageIndicatorViewSpec,
    val image: IconRes,
    val colorToken: ColorToken
) : ViewState {
    override fun viewId(): ViewId? = null
}
