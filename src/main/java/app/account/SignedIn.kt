/*
 * Immutable account state for a signed-in user, carrying profile display data, a click action and
 * the message bar height, where name and email may be null.
 */
package app.account

import app.feed.render.ClickAction
import app.feed.render.ViewSpec
import app.fontsize.TextDescriber
import app.profile.ProfileImageViewState
import androidx.compose.ui.unit.Dp

data class SignedIn(
    val viewSpec: ViewSpec,
    val profileImage: ProfileImageViewState,
    val displayName: TextDescriber?,
    val email: TextDescriber?,
    val onClick: ClickAction,
    val messageBarHeight: Dp,
    val profileImageContentDescription: String,
) : AccountState()
