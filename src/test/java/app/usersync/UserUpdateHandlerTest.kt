/*
 * Checks UserUpdateHandler, called as a suspend function of one argument. Only UpdateFailure
 * results reach the presenter's showError, as a UserProfile state holding the failure's message,
 * or a fixed fallback text when the message is null.
 */
package app.usersync

import app.reward.error.AppState
import app.reward.error.UserProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import updates.UpdateFailure
import updates.UpdateResult
import testing.QuietScreenPresenter

class UserUpdateHandlerTest {
    private val shown = mutableListOf<AppState>()
    private val presenter = object : QuietScreenPresenter() {
        override fun showError(appState: AppState) { shown += appState }
    }

    /**
     * The handler is called through a cast to a suspend function type and run to completion with
     * runBlocking.
     */
    private fun handle(result: UpdateResult) = runBlocking {
        @Suppress("UNCHECKED_CAST")
        (UserUpdateHandler(presenter, null) as suspend (Any?) -> Any?).invoke(result)
    }

    @Test
    fun onlyFailuresAreShownAndAMissingMessageGetsTheFallbackText() {
        handle(object : UpdateResult {})
        handle(UpdateFailure("Server said no"))
        handle(UpdateFailure(null))
        // The plain result adds nothing, and the two failures appear in the order they were
        // handled.
        assertEquals(listOf(UserProfile("Server said no"), UserProfile("User update failed")), shown)
    }
}
