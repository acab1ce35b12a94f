package app.galvitec

import kotlinx.coroutines.DisposableHandle

class CleanupHandler(private val handle: DisposableHandle, private val kind: Int) :
    (Throwable?) -> Unit {
    /**
     * Runs when a completion cause arrives, whether that cause is null or not.
     */
    override fun invoke(cause: Throwable?) {
        // Both variants release the handle, whatever the completion cause.
        when (kind) {
            0 -> handle.dispose()
            else -> handle.dispose()
        }
    }
}
