package user

import kotlinx.coroutines.flow.MutableStateFlow

/** The signed-in user's repository; [userState] is the user's current state, null until it is known. */
class UserRepository {
    val userState: MutableStateFlow<Any?> = MutableStateFlow(null)
}
