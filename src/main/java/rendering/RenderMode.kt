package rendering

/**
 * How the remote session's messages are shown; [Compose] (the app's own Compose screens) is the
 * mode [app.remote.session.SessionState]'s message flow opens with, and the only one the tree names.
 */
enum class RenderMode {
    Compose,
}
