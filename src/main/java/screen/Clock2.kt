package screen

/**
 * The readiness gate [app.flow14.ConfigRepository] waits on before it sets up the remote config:
 * an action handed to [whenReady] runs at once when the gate is open, otherwise once [markReady]
 * opens it.
 */
class Clock2 {
    @Volatile
    var isReady: Boolean = false
        private set

    private val waiting = ArrayList<() -> Any?>()

    fun whenReady(action: () -> Any?) {
        val runNow = synchronized(waiting) {
            if (!isReady) waiting.add(action)
            isReady
        }
        if (runNow) action()
    }

    /** Opens the gate and runs the actions that were waiting, in the order they came. */
    fun markReady() {
        val toRun = synchronized(waiting) {
            if (isReady) return
            isReady = true
            ArrayList(waiting).also { waiting.clear() }
        }
        toRun.forEach { it() }
    }
}
