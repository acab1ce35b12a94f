package auth

import kotlinx.coroutines.flow.Flow

/** The sign-in status, one of the flows the first-run sign-in screen's state is combined from. */
interface AuthStatusProvider {
    fun status(): Flow<Any?>
}
