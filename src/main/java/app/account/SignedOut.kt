/*
 * Account state for the signed-out case, holding the sign-in buttons with their theme flag and
 * optional profile, handler and message values that default to null.
 */
package app.account

import app.feed.render.ViewSpec
import app.profile.ProfileImageViewState
import androidx.compose.ui.unit.Dp

data class SignedOut(
    val viewSpec: ViewSpec,
    val profileImage: ProfileImageViewState? = null,
    val profileEventHandler: Any? = null,
    val signInMessage: Any? = null,
    val signInButtons: ArrayList<*>,
    val signInButtonsUseLightTheme: Boolean,
    val messageBarHeight: Dp,
) : AccountState()
