package app.account

import app.feed.render.ClickAction
import app.debug.SettingItemSpec
import app.profile.ProfileImageViewState
import widget.state.UiState
import app.fontsize.TextDescriber
import toolbar.ToolbarViewState
import java.util.ArrayList

data class AccountViewState(
    val toolbarViewState: ToolbarViewState,
    val profileImage: ProfileImageViewState?,
    val displayName: TextDescriber?,
    val email: TextDescriber?,
    val settings: ArrayList<SettingItemSpec>,
) : UiState {
    /**
     * This screen never supplies a navigation action, so the getter always returns null.
     */
    override val navigationAction: ClickAction?
        get() = null
}
