/*
 * Holds the account screen's full render state: the toolbar, the optional profile header and the
 * ordered settings rows.
 */
package app.account

import app.feed.render.ClickAction
import app.feed.render.ViewId
import app.debug.SettingItemSpec
import app.profile.ProfileImageViewState
import widget.state.UiState
import app.fontsize.TextDescriber
import app.compose.ToolbarViewState
import java.util.ArrayList

data class AccountViewState(
    val toolbarViewState: ToolbarViewState,
    val profileImage: ProfileImageViewState?,
    val displayName: TextDescriber?,
    val email: TextDescriber?,
    val settings: ArrayList<SettingItemSpec>,
) : UiState {
    /**
     * Always null, so this screen offers no navigation action.
     */
    val navigationAction: ClickAction?
        get() = null

    /** A whole screen's state has no view id of its own. */
    override fun viewId(): ViewId? = null
}
