package app.galvitec

import fj.S_2

class CleanupHandler(private val handle: S_2, private val kind: Int) :
    (Throwable?) -> Unit {
    /**
     * Runs when a completion cause arrives, whether that cause is null or not.
     */
    override fun invoke(cause: Throwable?) {
        // Both variants release the handle, whatever the completion cause.
        when (kind) {
            0 -> handle.a()
            else -> handle.a()
        }
    }
}
