package app.lifecycle

import kotlinx.coroutines.flow.Flow

/**
 * Tells whether the app's screen is visible to the user.
 */
interface VisibilityTracker {
    /** Emits true while visible and false while hidden. */
    fun isVisible(): Flow<Boolean>
}
