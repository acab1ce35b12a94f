package app.usersync

import app.result2.Result
import kotlinx.coroutines.flow.StateFlow
import telmeto.userprofile.UserProfileRemote

/**
 * The signed-in user's profile (the DI hands it to `DeviceRecordUpdater`): the local copy as it
 * loads, and the stored profile of a user id.
 */
interface UserRepository {
    /** The local profile: a success holds the `UserProfileLocal`, null when signed out. */
    val localProfile: ProfileState

    /** The stored profile of [userId], null when there is none. */
    suspend fun getUserProfile(userId: String): UserProfileRemote?

    /** A profile as it loads (loading, success or error). */
    interface ProfileState {
        val state: StateFlow<Result>
    }
}
