package app.folder

import app.feed.FeedViewState

/**
 * The folder scaffold's content (`app.ui2.ComposeContentLambda` kind 13 hands it to the folder
 * header's body, `app.playback.ScaffoldContentLambda` kind 4, which reads these): the toolbar's
 * state, the [folder] whose details the toolbar shows, and the state of the feed below it.
 */
data class FolderHeader(
    val toolbarState: Any?,
    val folder: Folder,
    val feedState: FeedViewState,
) {
    /** The folder as its toolbar shows it. */
    data class Folder(val details: Any?)
}
