/*
 * Holds a profile header's title and summary, its optional message bar and upgrade button, and its
 * container colour; it reports no view id.
 */
package app.profile

import androidx.compose.ui.graphics.Color
import app.feed.render.ViewId
import app.feed.render.ViewState
import app.fontsize.TextDescriber
import messagebar.MessageBarViewState
import app.ui.button.ButtonViewState

internal data class ProfileHeaderViewState(
    val viewSpec: ProfileHeaderViewSpec,
    val messageBar: MessageBarViewState?,
    val title: TextDescriber,
    val summary: TextDescriber,
    val upgradeButton: ButtonViewState?,
    val containerColor: Color
) : ViewState {

    override fun viewId(): ViewId? = null
}
