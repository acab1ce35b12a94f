package tasks

import display.CachedProfileSource

/**
 * A task posted to a handler; R8 merged such tasks into one class that switches on [kind]. Kind 5 is
 * [CachedProfileSource]'s poll: it re-reads the display's refresh rate and publishes it when it
 * changed.
 */
class StringSource(private val owner: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (owner as CachedProfileSource).syncRefreshRate(false)
            else -> throw IllegalArgumentException("No task of kind $kind")
        }
    }
}
