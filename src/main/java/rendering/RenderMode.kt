package rendering

/**
 * The image host the media map is fetched for; [Compose] (the app's own Compose screens) is the
 * mode [app.remote.session.SessionState]'s message flow opens with, and the only one the tree names.
 */
enum class RenderMode {
    Compose;

    /** The key the media map lists this mode's images under (its `p` keys): the mode's name. */
    val platformKey: String
        get() = name
}
