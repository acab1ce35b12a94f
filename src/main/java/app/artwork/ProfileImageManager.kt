package app.artwork

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the profile image settings the profile screen shows (the invoker reads them as the
 * artwork state holder's state).
 */
interface ProfileImageManager {
    /** The profile image settings as they change. */
    fun getState(): StateFlow<Any?>
}
