package app.folder

import app.feed.FeedViewState
import app.feed.render.ViewId
import app.feed.render.ViewState

/**
 * The folder scaffold's content (`app.ui2.ComposeContentLambda` kind 13 hands it to the folder
 * header's body, `app.playback.ScaffoldContentLambda` kind 4, which reads these): the toolbar's
 * state, the [folder] whose details the toolbar shows, and the state of the feed below it. It is
 * the folder view model's state once the folder's content is received (CombinedStateFlow kind 12).
 */
data class FolderHeader(
    val toolbarState: Any?,
    val folder: Folder,
    val feedState: FeedViewState,
) : ViewState {
    override fun viewId(): ViewId? = null

    /** The folder as its toolbar shows it. */
    data class Folder(val details: Any?)
}
