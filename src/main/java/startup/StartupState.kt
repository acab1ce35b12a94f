package startup

/**
 * Where the app's start-up stands; [initial] is the state before it has started, the value the
 * start-up flow opens with.
 */
data class StartupState(val started: Boolean) {
    companion object {
        val initial = StartupState(started = false)
    }
}
