package app.user

import app.auth.AuthRepository

/** The UserState the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class UserState(val authRepository: AuthRepository)
