package app.scope

import kotlinx.coroutines.CoroutineScope

/** The coroutine scopes that live as long as the app; [scope] runs app-wide background work. */
class AppScopes(val scope: CoroutineScope)
