/*
 * View state for an empty result, with a required title and an optional summary and image; it
 * reports no view id.
 */
package ui.edgefade

import app.feed.render.ViewId
import app.feed.render.ViewState
import app.fontsize.TextDescriber
import app.image.IconRes

data class NoDataViewState(
    val title: TextDescriber,
    val summary: TextDescriber?,
    val image: IconRes?,
) : ViewState {
    override fun viewId(): ViewId? = null
}
