package app.auth

import app.api.ApiClient

/** The AuthRepository the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class AuthRepository(val api: ApiClient)
