package users

import kotlinx.coroutines.CoroutineScope
import session.SessionSource
import userdao.UserDao

/** The [UserRepository] over the user store and the session, as the DI builds it (ModuleDefinition kind 27). */
class UserRepositoryImpl(
    val userDao: UserDao,
    val sessionSource: SessionSource,
    val scope: CoroutineScope,
) : UserRepository
