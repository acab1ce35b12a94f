package app.flow.session

/**
 * The kind of session update that [SessionState.launch] publishes: each kind has its own update
 * stream on [SessionState] (First = firstUpdates .. Sixth = sixthUpdates), on which
 * [NetworkUptimeEmitter] emits the time of the update.
 */
enum class LazyFactory {
    First,
    Second,
    Third,
    Fourth,
    Fifth,
    Sixth,
}
